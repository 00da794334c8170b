/*
 * Keeps a copied shape array and notifies every listener on each set, even when the choice is
 * unchanged.
 */
package icons;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the shapes chosen for drawing (an empty choice means none) and tells its listeners when
 * the choice changes.
 */
public class ShapeManager {
	/**
	 * Copy-on-write, so setShapes iterates over a snapshot and listeners may register or
	 * unregister during notification; addIfAbsent ignores a second registration.
	 */
	private final CopyOnWriteArrayList<ShapeManagerListener> listeners = new CopyOnWriteArrayList<ShapeManagerListener>();
	private Shape[] shapes = new Shape[0];

	public void addListener(ShapeManagerListener listener) {
		listeners.addIfAbsent(listener);
	}

	public void removeListener(ShapeManagerListener listener) {
		listeners.remove(listener);
	}

	public Shape[] getShapes() {
		return shapes.clone();
	}

	public void setShapes(Shape[] shapes) {
		this.shapes = (shapes == null) ? new Shape[0] : shapes.clone();
		// Each listener gets a fresh copy, so its edits can't reach the others or this manager.
		for (ShapeManagerListener listener : listeners) {
			listener.shapesChanged(this, getShapes());
		}
	}
}
