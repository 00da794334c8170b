/*
 * Hands a new ImportRationalDnxAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ImportRationalDnxItem extends WrappedAction {
    public ImportRationalDnxItem() {
        super(new ImportRationalDnxAction());
    }
}
