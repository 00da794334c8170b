/*
 * Closes the dialog it was built with whenever the button it listens on is pressed.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseListener implements ActionListener {
	final TeamworkChangeDialog dialog;

	CloseListener(TeamworkChangeDialog dialog) {
		this.dialog = dialog;
	}
	
	public void actionPerformed(ActionEvent e) {
		dialog.close();
	}
}
