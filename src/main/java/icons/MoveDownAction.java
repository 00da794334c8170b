/*
 * Keyboard action bound to a decision table panel that calls the panel's moveDown, gated on the
 * move-down button's state.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class MoveDownAction extends AbstractAction {

	final DecisionTablePanel panel;

	MoveDownAction(DecisionTablePanel panel) {
		super();
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		// The shortcut does nothing while the button is disabled, for example after uninstall.
		if (panel.moveDownButton.isEnabled()) {
			panel.moveDown();
		}
	}

}
