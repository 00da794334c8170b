/*
 * Menu item that wraps a new ModelExplorerAction for each instance.
 */
package icons;

public class MacroItem extends WrappedAction {
	public MacroItem() {
		super(new ModelExplorerAction());
	}
}
