/*
 * Hands a new ExportXmlAction2 instance to the WrappedAction superclass constructor.
 */
package icons;

public class ExportXmlItem extends WrappedAction {
    public ExportXmlItem() {
        super(new ExportXmlAction2());
    }
}
