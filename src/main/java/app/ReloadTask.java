/*
 * Runnable that reposts itself to the event thread when run elsewhere, then updates the type combo
 * and notifies the view listener, if any.
 */
package app;

import javax.swing.SwingUtilities;

/**
 * Reloads a grid view's rows: started off the event thread, it hands the reload to the event
 * thread and then tells the view's listener.
 */
class ReloadTask implements Runnable {
	private final GridPanel panel;

	ReloadTask(GridPanel panel) {
		this.panel = panel;
	}

	public void run() {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(this);
			return;
		}
		panel.updateTypeCombo();
		if (panel.viewListener != null) {
			panel.viewListener.rowsReloaded(panel);
		}
	}
}
