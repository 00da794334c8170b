/*
 * Hands a new ImportWordUseCaseAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ImportWordUseCaseItem extends WrappedAction {
    public ImportWordUseCaseItem() {
        super(new ImportWordUseCaseAction());
    }
}
