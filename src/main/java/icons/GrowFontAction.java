/*
 * Grows the grid font by one step, then asks the panel to refresh its grid; nothing happens while
 * the panel has no grid.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The font shortcut that makes the grid font one point larger.
 */
class GrowFontAction extends AbstractAction {

	final DecisionTablePanel panel;

	GrowFontAction(DecisionTablePanel panel) {
		super();
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		RuleGridPanel grid = panel.getGrid();
		if (grid != null) {
			grid.changeFontSize(1);
			panel.refreshGrid();
		}
	}

}
