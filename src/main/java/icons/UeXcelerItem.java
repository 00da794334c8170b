/*
 * Menu item that wraps a new UeXcelerAction for each instance.
 */
package icons;

public class UeXcelerItem extends WrappedAction {
	public UeXcelerItem() {
		super(new UeXcelerAction());
	}
}
