/*
 * Cancel button handler of DeleteStereotypesDialog: sets the dialog result to 2, then closes it.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener2 implements ActionListener {

	final DeleteStereotypesDialog dialog;

	CancelListener2(DeleteStereotypesDialog dialog) {
		this.dialog = dialog;
	}

	/***
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent evt) {

		// Close the dialog
		this.dialog.setResult(2);
		// Unlike OkListener, stopEditing is not called before closing.
		this.dialog.close();
	}
}
