/*
 * Passes a new MouseGesturesAction to WrappedAction; HelpMenuLoader inserts one when allowed.
 */
package icons;

public class MouseGesturesItem extends WrappedAction {
    public MouseGesturesItem() {
        super(new MouseGesturesAction());
    }
}
