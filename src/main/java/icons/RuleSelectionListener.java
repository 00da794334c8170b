/*
 * Forwards settled row or column selection changes of the grid to the panel's button update.
 */
package icons;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Keeps the move and delete buttons in step with the row and column selection of the grid.
 */
class RuleSelectionListener implements ListSelectionListener {

	final DecisionTablePanel panel;

	RuleSelectionListener(DecisionTablePanel panel) {
		super();
		this.panel = panel;
	}

	public void valueChanged(ListSelectionEvent e) {
		// Intermediate events of a drag are skipped, so the buttons are refreshed once, when the
		// selection settles.
		if (!e.getValueIsAdjusting()) {
			panel.updateButtons();
		}
	}

}
