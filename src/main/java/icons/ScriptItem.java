/*
 * Menu item that wraps a new MessagePaneAction for each instance.
 */
package icons;

public class ScriptItem extends WrappedAction {
	public ScriptItem() {
		super(new MessagePaneAction());
	}
}
