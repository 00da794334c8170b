/*
 * Menu item that wraps a new LogicalViewAction for each instance.
 */
package icons;

public class LogicalViewItem extends WrappedAction {
    public LogicalViewItem() {
        super(new LogicalViewAction());
    }
}
