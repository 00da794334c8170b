/*
 * Adapts an editor action and a prepared menu item into a popup entry.
 */
package icons;

import javax.swing.JMenuItem;

/**
 * An entry of a tool bar popup that stands for one tool with a menu item of its own: offered while
 * the tool is shown, and enabled while the tool can run.
 */
class ToolbarButtonItem implements PopupItemProvider {
	private final ActionSet.EditorAction action;
	private final JMenuItem item;

	ToolbarButtonItem(ActionSet.EditorAction action, JMenuItem item) {
		this.action = action;
		this.item = item;
	}

	public void populate(PopupMenuBuilder menu) {
		// The enabled state is read again each time the popup is built, so it follows the action's
		// current state.
		item.setEnabled(action.canRun());
		menu.addItem(item);
	}

	public boolean canShow() {
		return action.isShown();
	}
}
