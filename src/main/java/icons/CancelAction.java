/*
 * Passes a Cancel button click to the dialog, which closes without applying any row's chosen
 * color.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelAction implements ActionListener {
	final ColorOptionsDialog dialog;
	
	CancelAction(ColorOptionsDialog dialog) {
		this.dialog = dialog;
	}
	
	public void actionPerformed(ActionEvent e) {
		dialog.cancel();
	}
}
