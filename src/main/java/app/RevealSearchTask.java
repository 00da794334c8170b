/*
 * A task for the event queue that holds one grid view and, when run, revalidates that view's
 * search panel and then asks the panel to scroll its bounds into view.
 */
package app;

/**
 * Lays out a grid view's search panel after it was shown and scrolls it into view.
 */
class RevealSearchTask implements Runnable {
	private final GridPanel panel;

	RevealSearchTask(GridPanel panel) {
		this.panel = panel;
	}

	public void run() {
		panel.searchPanel.revalidate();
		panel.searchPanel.scrollRectToVisible(panel.searchPanel.getBounds());
	}
}
