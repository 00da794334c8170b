/*
 * Button listener that calls addCondition on the panel without checking the button's enabled
 * state.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddConditionButtonListener implements ActionListener {

	final DecisionTablePanel panel;

	AddConditionButtonListener(DecisionTablePanel panel) {
		super();
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		panel.addCondition();
	}

}
