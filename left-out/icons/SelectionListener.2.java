/*
 * Enables the dialog's Perform button only while exactly one list row is selected, and disables it
 * for none or several.
 */
package icons;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionListener implements ListSelectionListener {
	final TeamworkChangeDialog dialog;

	SelectionListener(TeamworkChangeDialog dialog) {
		this.dialog = dialog;
	}
	

	public void valueChanged(ListSelectionEvent e) {
		dialog.performButton.setEnabled(dialog.caseList.getSelectedIndices().length == 1);
		
	}
}
