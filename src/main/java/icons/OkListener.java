package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkListener implements ActionListener {

	final DeleteStereotypesDialog dialog;

	OkListener(DeleteStereotypesDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent evt) {

		// Validate result and stop edition on the table
		this.dialog.setResult(0);
		// Editing is stopped before closing, so a checkbox still being edited counts in the
		// result.
		this.dialog.stopEditing();

		// Close the dialog
		this.dialog.close();
	}
}
