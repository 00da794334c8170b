/*
 * Holds a shape part with its own copy of a transform and a list of change listeners. The setters
 * change state silently and only refresh notifies the listeners, so callers set the transform and
 * shape first and then call refresh.
 */
package icons;

import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A transformed part of a drawing: a shape part (see ShapeNode) and the transform it is drawn
 * with. After the transform and shape have been set, refresh tells the listeners (the views that
 * draw the part) that it changed.
 */
public class TransformTarget extends ChildNode {
	private AffineTransform transform = new AffineTransform();
	private ShapeNode shape;
	/**
	 * addChangeListener refuses duplicates, so each listener hears each refresh once.
	 */
	private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();

	/** A copy of the transform. */
	public AffineTransform getTransform() {
		return new AffineTransform(transform);
	}

	/** Sets the transform (a copy is kept; null is the identity). */
	public void setTransform(AffineTransform transform) {
		this.transform = transform == null ? new AffineTransform() : new AffineTransform(transform);
	}

	public ShapeNode getShape() {
		return shape;
	}

	public void setShape(ShapeNode shape) {
		this.shape = shape;
	}

	public void addChangeListener(ChangeListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeChangeListener(ChangeListener listener) {
		listeners.remove(listener);
	}

	/** Tells the listeners that the part changed. */
	public void refresh() {
		ChangeEvent event = new ChangeEvent(this);
		// Iterating over a copy lets a listener add or remove listeners while it is being
		// notified, without a ConcurrentModificationException.
		for (ChangeListener listener : new ArrayList<ChangeListener>(listeners)) {
			listener.stateChanged(event);
		}
	}
}
