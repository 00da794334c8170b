/*
 * Menu item that wraps a new ViewMenuCommand for each instance.
 */
package icons;

public class ViewAction2  extends WrappedAction {
    public ViewAction2() {
		super(new ViewMenuCommand());
	}
}
