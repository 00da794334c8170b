/*
 * A Runnable that focuses the grid panel's name field and selects all of its text, so typing
 * replaces it.
 */
package app;

/**
 * Puts the focus in a grid view's name field and selects its text.
 */
class FocusNameTask implements Runnable {
	private final GridPanel panel;

	FocusNameTask(GridPanel panel) {
		this.panel = panel;
	}

	public void run() {
		panel.getNameText().requestFocusInWindow();
		panel.getNameText().selectAll();
	}
}
