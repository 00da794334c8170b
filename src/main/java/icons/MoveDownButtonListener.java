/*
 * Button listener that calls the panel's moveDown directly, without checking the button state as
 * the keyboard action does.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveDownButtonListener implements ActionListener {

	final DecisionTablePanel panel;

	MoveDownButtonListener(DecisionTablePanel panel) {
		super();
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		panel.moveDown();
	}

}
