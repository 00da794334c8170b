/*
 * Hands a new ImportRationalModelAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ImportRationalModelItem extends WrappedAction {
    public ImportRationalModelItem() {
        super(new ImportRationalModelAction());
    }
}
