/*
 * Keyboard action that calls the panel's addRule, but only while the add-rule toolbar button is
 * enabled, so disabling that button also silences the shortcut.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class AddRuleAction extends AbstractAction {

	final DecisionTablePanel panel;

	AddRuleAction(DecisionTablePanel panel) {
		super();
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		if (panel.addRuleButton.isEnabled()) {
			panel.addRule();
		}
	}

}
