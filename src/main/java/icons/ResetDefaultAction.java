/*
 * Passes a Reset to Default click to the dialog, which sets each visible row to its default color.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetDefaultAction implements ActionListener {
	final ColorOptionsDialog dialog;
	
	ResetDefaultAction(ColorOptionsDialog dialog) {
		this.dialog = dialog;
	}
	
	public void actionPerformed(ActionEvent e) {
		dialog.resetAllToDefaults();
	}
}
