/*
 * Passes a new OnlineSupportAction to WrappedAction; used in the help web submenu.
 */
package icons;

public class OnlineSupportItem extends WrappedAction {
    public OnlineSupportItem() {
        super(new OnlineSupportAction());
    }
}
