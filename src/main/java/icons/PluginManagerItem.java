/*
 * Wraps an OperationAction labelled "Plugin Manager..." so the menu item gets its behaviour from
 * that action.
 */
package icons;

/**
 * Menu item of the Tools menu: Plugin Manager... (this build has no class for it, see OperationAction).
 */
public class PluginManagerItem extends WrappedAction {
	public PluginManagerItem() {
		super(new OperationAction("Plugin Manager..."));
	}
}
