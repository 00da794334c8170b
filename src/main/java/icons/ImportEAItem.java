/*
 * Hands a new ImportEAAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ImportEAItem extends WrappedAction {
    public ImportEAItem() {
        super(new ImportEAAction());
    }
}
