/*
 * Click listener for the move-up toolbar button; each click calls the panel's moveUp, which checks
 * modifiability and focus.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveUpButtonListener implements ActionListener {

	final DecisionTablePanel panel;

	MoveUpButtonListener(DecisionTablePanel panel) {
		super();
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		panel.moveUp();
	}

}
