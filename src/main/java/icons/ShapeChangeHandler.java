/*
 * Listener adapter that forwards each shapesChanged call, with the shape manager and the changed
 * shapes, unchanged to DiagramWindowManager.onShapesChanged.
 */
package icons;

/** Passes the shape manager's changes on to the window manager. */
class ShapeChangeHandler implements ShapeManagerListener {
	private final DiagramWindowManager manager;

	ShapeChangeHandler(DiagramWindowManager manager) {
		this.manager = manager;
	}

	public void shapesChanged(ShapeManager shapes, Shape[] items) {
		manager.onShapesChanged(shapes, items);
	}
}
