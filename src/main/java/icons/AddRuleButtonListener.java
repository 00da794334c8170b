/*
 * Click listener for the add-rule toolbar button; each click goes straight to the panel's addRule,
 * which checks whether the table may be modified.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddRuleButtonListener implements ActionListener {

	final DecisionTablePanel panel;

	AddRuleButtonListener(DecisionTablePanel panel) {
		super();
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		panel.addRule();
	}

}
