/*
 * Passes an OK button click to the dialog, which applies every row's color, commits and closes.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkAction implements ActionListener {
	final ColorOptionsDialog dialog;
	
	OkAction(ColorOptionsDialog dialog) {
		this.dialog = dialog;
	}
	
	public void actionPerformed(ActionEvent e) {
		dialog.saveSettings();
	}
}
