/*
 * Passes a new OnlineUserGuideAction to WrappedAction; used in the help web submenu.
 */
package icons;

public class OnlineUserGuideItem extends WrappedAction {
    public OnlineUserGuideItem() {
        super(new OnlineUserGuideAction());
    }
}
