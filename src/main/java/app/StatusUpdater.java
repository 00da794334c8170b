/*
 * An action that shows a grid view's status label only when the label has text, then lays out and
 * repaints the panel; restart restarts the panel's refreshTimer.
 */
package app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows a grid view's status once its messages come to rest: the status label is shown when it has
 * text and the view is laid out again.
 */
class StatusUpdater implements ActionListener {
	private final GridPanel panel;

	StatusUpdater(GridPanel panel) {
		this.panel = panel;
	}

	/** Starts the wait again, so a burst of messages leads to one update. */
	void restart() {
		panel.refreshTimer.restart();
	}

	public void actionPerformed(ActionEvent e) {
		String text = panel.statusLabel.getText();
		// Null and empty text both hide the label, so a cleared status takes up no space.
		panel.statusLabel.setVisible(text != null && text.length() > 0);
		panel.revalidate();
		panel.repaint();
	}
}
