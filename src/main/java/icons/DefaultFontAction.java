/*
 * Swing action that resets the font size of a decision table panel's rule grid and then refreshes
 * the grid.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The font shortcut that resets the grid font to the look and feel's table font size.
 */
class DefaultFontAction extends AbstractAction {

	/**
	 * The panel whose grid is reset; it is read on each action, not cached.
	 */
	final DecisionTablePanel panel;

	DefaultFontAction(DecisionTablePanel panel) {
		super();
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		RuleGridPanel grid = panel.getGrid();
		// With no grid shown the action does nothing.
		if (grid != null) {
			grid.changeFontSize(0);
			// Refreshes after the size change so the grid is redrawn and laid out in the new font.
			panel.refreshGrid();
		}
	}

}
