/*
 * Chooses the command by the flag; the cast gives both branches the common type ToolbarAction.
 */
package icons;

/**
 * Menu item of the Tools menu that wraps the application options (true) or the project options
 * (false).
 */
public class ToolsOptionItem extends WrappedAction {
	public ToolsOptionItem(boolean application) {
		super(application ? (ToolbarAction) new ApplicationOptionsCommand() : new ProjectOptionsCommand());
	}
}
