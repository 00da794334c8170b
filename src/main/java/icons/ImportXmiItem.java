/*
 * Hands a new ImportXmiAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ImportXmiItem extends WrappedAction {
    public ImportXmiItem() {
        super(new ImportXmiAction());
    }
}
