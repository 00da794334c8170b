/*
 * Menu item that wraps a new SavedPasswordsAction for each instance.
 */
package icons;

public class SavedPasswordsItem extends WrappedAction {
    public SavedPasswordsItem() {
        super(new SavedPasswordsAction());
    }
}
