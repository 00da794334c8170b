/*
 * Action listener that calls the view's refreshTable on each action, whatever the event.
 */
package app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Reloads a grid view's rows. */
class RefreshListener implements ActionListener {
	private final GridPanel panel;

	RefreshListener(GridPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		panel.refreshTable();
	}
}
