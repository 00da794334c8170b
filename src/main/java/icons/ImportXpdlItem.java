/*
 * Hands a new ImportXpdlAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ImportXpdlItem extends WrappedAction {

    public ImportXpdlItem() {
        super(new ImportXpdlAction());
    }
}
