/*
 * Passes a Reset click to the dialog, which returns each visible row to its starting color.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetAction implements ActionListener {
	final ColorOptionsDialog dialog;
	
	ResetAction(ColorOptionsDialog dialog) {
		this.dialog = dialog;
	}
	
	public void actionPerformed(ActionEvent e) {
		dialog.revertAll();
	}
}
