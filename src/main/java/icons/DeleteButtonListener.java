/*
 * Handles the delete button of a decision table panel. actionPerformed and DeleteSelectionAction
 * both go through the static deleteSelection, which does nothing without a grid or when the panel
 * is not modifiable.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteButtonListener implements ActionListener {

	final DecisionTablePanel panel;

	DeleteButtonListener(DecisionTablePanel panel) {
		super();
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		deleteSelection(panel);
	}

	/** Ends an active cell edit, deletes the selected row or rule and updates the buttons. */
	static void deleteSelection(DecisionTablePanel panel) {
		RuleGridPanel grid = panel.getGrid();
		if (grid != null && panel.isModifiable()) {
			// Both tables stop editing first, so no open cell editor is left on a row that is then
			// deleted.
			grid.getConditionTable().stopEditingIfActive();
			grid.getActionTable().stopEditingIfActive();
			grid.deleteSelection();
			panel.updateButtons();
		}
	}

}
