/*
 * Tells the decision table panel which table last gained focus, so its grid and buttons follow
 * that table.
 */
package icons;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTable;

/**
 * Makes the table that gains focus the grid's active one, whose selection the move and delete
 * buttons act on.
 */
class TableFocusListener implements FocusListener {

	final DecisionTablePanel panel;

	TableFocusListener(DecisionTablePanel panel) {
		super();
		this.panel = panel;
	}

	public void focusGained(FocusEvent e) {
		// Ignores components that are not tables, and does nothing while the panel has no grid.
		if (e.getComponent() instanceof JTable && panel.getGrid() != null) {
			panel.getGrid().setActiveTable((JTable) e.getComponent());
			panel.updateButtons();
		}
	}

	/**
	 * Nothing is done on focus loss, so the last focused table stays active.
	 */
	public void focusLost(FocusEvent e) {
	}

}
