/*
 * Hands a new ImportErwinAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ImportErwinItem extends WrappedAction {

    public ImportErwinItem() {
        super(new ImportErwinAction());
    }
}
