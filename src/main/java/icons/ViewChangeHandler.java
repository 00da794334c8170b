/*
 * Adapter that forwards listener callbacks to the window manager: a selection change calls
 * refreshView(false), and a canvas change calls runGuarded with that canvas.
 */
package icons;

/**
 * Listens to the current view for the window manager: a selection change publishes the new
 * selection, and a canvas change refreshes that canvas (once, without re-entry).
 */
class ViewChangeHandler implements ModelChangeListener {
	private final DiagramWindowManager manager;

	ViewChangeHandler(DiagramWindowManager manager) {
		this.manager = manager;
	}

	public void selectionChanged(ModelChangeEvent event) {
		manager.refreshView(false);
	}

	/**
	 * The type argument is ignored; only the canvas is passed on.
	 */
	public void canvasChanged(Canvas canvas, ColumnType type) {
		manager.runGuarded(canvas);
	}
}
