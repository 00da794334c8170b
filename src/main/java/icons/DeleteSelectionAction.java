/*
 * Keyboard action that shares DeleteButtonListener.deleteSelection with the delete button, so both
 * paths end edits and update the buttons the same way.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The Delete shortcut of a decision table editor: deletes the selected condition, action or rule
 * while the delete button is enabled.
 */
class DeleteSelectionAction extends AbstractAction {

	final DecisionTablePanel panel;

	DeleteSelectionAction(DecisionTablePanel panel) {
		super();
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		// Reading the button's enabled state keeps the shortcut from deleting when the button
		// could not.
		if (panel.deleteButton.isEnabled()) {
			DeleteButtonListener.deleteSelection(panel);
		}
	}

}
