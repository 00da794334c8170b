/*
 * Keeps a dialog's Perform button in step with how many changes are selected in its list.
 */
package icons;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Enables the Perform button of a {@link TeamworkChangeDialog} only while exactly one change is
 * selected in its list.
 */
class ChangeSelectionListener implements ListSelectionListener {
	final TeamworkChangeDialog dialog;

	ChangeSelectionListener(TeamworkChangeDialog dialog) {
		this.dialog = dialog;
	}

	public void valueChanged(ListSelectionEvent e) {
		// Events that are still adjusting are skipped, so the button is set once the selection
		// settles; no selection or several selected items disable it.
		if (!e.getValueIsAdjusting()) {
			dialog.performButton.setEnabled(dialog.caseList.getSelectedIndices().length == 1);
		}
	}
}
