/*
 * Click listener for the add-action toolbar button; each click goes straight to the panel's
 * addAction, which checks whether the table may be modified.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddActionButtonListener implements ActionListener {

	final DecisionTablePanel panel;

	AddActionButtonListener(DecisionTablePanel panel) {
		super();
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		panel.addAction();
	}

}
