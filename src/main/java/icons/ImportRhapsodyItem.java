/*
 * Hands a new ImportRhapsodyAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ImportRhapsodyItem extends WrappedAction {
    public ImportRhapsodyItem() {
        super(new ImportRhapsodyAction());
    }
}
