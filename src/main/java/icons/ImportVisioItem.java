/*
 * Hands a new ImportVisioAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ImportVisioItem extends WrappedAction {
    public ImportVisioItem() {
        super(new ImportVisioAction());
    }
}
