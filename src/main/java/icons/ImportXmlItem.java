/*
 * Hands a new ImportXmlAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ImportXmlItem extends WrappedAction {
    public ImportXmlItem() {
        super(new ImportXmlAction());
    }
}
