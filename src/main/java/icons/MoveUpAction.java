/*
 * Keyboard action bound to a decision table panel that calls the panel's moveUp, gated on the
 * move-up button's state.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class MoveUpAction extends AbstractAction {

	final DecisionTablePanel panel;

	MoveUpAction(DecisionTablePanel panel) {
		super();
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		// The shortcut does nothing while the button is disabled, for example after uninstall.
		if (panel.moveUpButton.isEnabled()) {
			panel.moveUp();
		}
	}

}
