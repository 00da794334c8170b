/*
 * Holds the dialog it was built with and listens for actions on the Perform button it is
 * registered on.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PerformListener implements ActionListener  {
	final TeamworkChangeDialog dialog;

	PerformListener(TeamworkChangeDialog dialog) {
		this.dialog = dialog;
	}
	
	public void actionPerformed(ActionEvent e) {
		
	}
	
}
