/*
 * Follows the property changes of the one model element a shape currently shows. setModel
 * unregisters from the previous model, registers with the new one and then calls attachModel;
 * release unregisters and deactivates. Events reach handlePropertyChange only while active, which
 * is true exactly while a model is attached. getElement, getView and getNode return the same shape
 * under three types.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Base of the listeners that keep a shape in step with its model element: it listens to the
 * model's property changes while the shape shows that model, and hands them to the subclass.
 * A shape's node spec names the listener class (see {@link NodeSpec#getListenerClassName()}).
 */
public abstract class AbstractShapeListener implements PropertyChangeListener {
	private final NamedLeaf shape;
	private ModelElement2 model;
	private boolean active;

	protected AbstractShapeListener(NamedLeaf shape) {
		this.shape = shape;
	}

	/** The shape as a canvas item. */
	public NodeView getElement() {
		return shape;
	}

	/** The shape the listener keeps in step with its model. */
	public NamedLeaf getView() {
		return shape;
	}

	/** The shape as a node of the canvas' node tree. */
	public ViewNode getNode() {
		return shape;
	}

	/** Whether the listener follows a model; events arriving otherwise are ignored. */
	public boolean isActive() {
		return active;
	}

	/**
	 * Moves the listener to the model now shown by the shape (null: none), then lets the subclass
	 * set the shape up for it.
	 */
	public void setModel(ModelElement2 model) {
		if (this.model != null) {
			// Unregistering before the replacement keeps the old model from notifying this
			// listener after the shape has moved on.
			this.model.removePropertyChangeListener(this);
		}
		this.model = model;
		active = model != null;
		if (model != null) {
			model.addPropertyChangeListener(this);
		}
		// attachModel runs after registration, and also for null, so a subclass can clear the
		// shape when its model goes.
		attachModel(model);
	}

	/** Sets the shape up for the model just attached (null when the shape lost its model). */
	public abstract void attachModel(ModelElement2 model);

	public void propertyChange(PropertyChangeEvent evt) {
		// Drops events that arrive after release or while no model is attached.
		if (active) {
			handlePropertyChange(evt);
		}
	}

	protected abstract void handlePropertyChange(PropertyChangeEvent evt);

	/** Stops listening to the model; called when the shape leaves its canvas. */
	protected void release() {
		if (model != null) {
			model.removePropertyChangeListener(this);
			model = null;
		}
		active = false;
	}
}
