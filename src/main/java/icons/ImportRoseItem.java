/*
 * Hands a new ImportRoseAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ImportRoseItem extends WrappedAction {
    public ImportRoseItem() {
        super(new ImportRoseAction());
    }
}
