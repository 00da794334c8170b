package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InvertSelectionListener implements ActionListener {

	final DeleteStereotypesDialog dialog;

	InvertSelectionListener(DeleteStereotypesDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent evt) {

		// Stop cell editing
		this.dialog.stopEditing();

		// Invert the selection state of all items
		int length = this.dialog.items.length;
		// Editing is stopped first, so inversion applies to the latest committed value of every
		// item.
		for (int i = 0; i < length; i++) {
			SelectableStereotype element = this.dialog.items[i];
			element.setSelected(!element.isSelected());
		}

		// Update displayed table
		((StereotypeTableModel) this.dialog.table.getModel()).fireTableDataChanged();
	}
}
