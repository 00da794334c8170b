/*
 * Runnable whose only work is calling the view's disposeListeners.
 */
package app;

/**
 * Released with the diagram a grid view belongs to: the view stops listening to its model.
 */
class ModelRefreshHandler implements Runnable {
	private final GridPanel panel;

	ModelRefreshHandler(GridPanel panel) {
		this.panel = panel;
	}

	public void run() {
		panel.disposeListeners();
	}
}
