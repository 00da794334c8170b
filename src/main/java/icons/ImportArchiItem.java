/*
 * Hands a new ImportArchiAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ImportArchiItem extends WrappedAction {
    public ImportArchiItem() {
        super(new ImportArchiAction());
    }
}
