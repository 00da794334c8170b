/*
 * Keyboard action of a decision table panel that adds a condition through the panel, but only
 * while the panel's add condition button is enabled.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class AddConditionAction extends AbstractAction {

	final DecisionTablePanel panel;

	AddConditionAction(DecisionTablePanel panel) {
		super();
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		// The shortcut does nothing while the button is disabled, for example after uninstall.
		if (panel.addConditionButton.isEnabled()) {
			panel.addCondition();
		}
	}

}
