/*
 * Hands a new AutoSyncToggleAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class AutoSyncToggleItem extends WrappedAction {
    public AutoSyncToggleItem() {
        super(new AutoSyncToggleAction());
    }
}
