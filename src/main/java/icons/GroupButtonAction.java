/*
 * Runs the wrapped action first and only then passes the same event to the toolbar's onAction, so
 * the toolbar sees the state the action left behind.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/** Main click of a grouped button: runs the group's first action, then updates the editor's views. */
class GroupButtonAction extends AbstractAction {
	private final TextToolBar toolBar;
	private final Action action;

	GroupButtonAction(TextToolBar toolBar, Action action) {
		this.toolBar = toolBar;
		this.action = action;
	}

	public void actionPerformed(ActionEvent e) {
		action.actionPerformed(e);
		toolBar.onAction(e);
	}
}
