/*
 * Select-all button handler of DeleteStereotypesDialog: ends any in-progress cell edit, marks
 * every item in the dialog's items array as selected, then refreshes the table from the model.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectAllListener implements ActionListener {

	final DeleteStereotypesDialog dialog;

	SelectAllListener(DeleteStereotypesDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent evt) {

		// Stop cell editing
		this.dialog.stopEditing();

		// Set all items as selected
		int length = this.dialog.items.length;
		// An empty items array skips the loop, but the table is still refreshed.
		for (int i = 0; i < length; i++) {
			this.dialog.items[i].setSelected(true);
		}

		// Update displayed table
		((StereotypeTableModel) this.dialog.table.getModel()).fireTableDataChanged();
	}
}
