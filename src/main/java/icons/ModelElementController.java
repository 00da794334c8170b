/*
 * Keeps one PropertyChangeListener registered on at most one element at a time. setModelElement
 * moves that listener from the old element to the new one and hands the element to the NamedLeaf.
 * A "name" change puts the element's nickname into the figure's name view; any other change
 * repaints the figure. setFigure must come before binding, because with no figure the name is not
 * shown. dispose removes the listener and marks the model as detached.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The controller of a node figure (see {@link NodeFigureBase}): it binds the figure's shape model
 * to the model element shown and follows the element's property changes, which it hands to
 * {@link #handlePropertyChange}. A name change renames the figure's name view. Figures make
 * their controller of the class their node spec names.
 */
public class ModelElementController {
	private final NamedLeaf model;
	private DiagramNode figure;
	private ModelElement2 element;
	/**
	 * A single listener object, so the exact instance that was added can later be removed.
	 */
	private final PropertyChangeListener elementListener = new PropertyChangeListener() {
		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			handlePropertyChange(evt);
		}
	};

	public ModelElementController(NamedLeaf model) {
		this.model = model;
	}

	/** The shape model: the node spec and the element shown. */
	public NamedLeaf getModel() {
		return model;
	}

	/** The figure controlled. */
	public DiagramNode getFigure() {
		return figure;
	}

	void setFigure(DiagramNode figure) {
		this.figure = figure;
	}

	public ModelElement2 getModelElement() {
		return element;
	}

	/** Shows the element and listens to it instead of the former one. */
	public void setModelElement(ModelElement2 element) {
		if (this.element != null) {
			this.element.removePropertyChangeListener(elementListener);
		}
		this.element = element;
		// The shape model is updated even for null, so clearing the element clears it there too.
		model.setModelElement(element);
		if (element != null) {
			element.addPropertyChangeListener(elementListener);
			showName(element.getNickname());
		}
	}

	/** A property of the element changed: a new name is shown, anything else repaints. */
	protected void handlePropertyChange(PropertyChangeEvent evt) {
		// A "name" event that arrives while no element is bound falls through to a repaint.
		if ("name".equals(evt.getPropertyName()) && element != null) {
			showName(element.getNickname());
		} else if (figure != null) {
			figure.repaint();
		}
	}

	private void showName(String name) {
		NodeView view = figure != null ? figure.getNameView() : null;
		// A null view or a null nickname leaves the current text as it is.
		if (view != null && name != null) {
			view.setText(name);
		}
	}

	/** Stops listening to the element; setModelElement binds the controller again. */
	protected void dispose() {
		if (element != null) {
			element.removePropertyChangeListener(elementListener);
			element = null;
		}
		// The model is marked detached even when no element was bound.
		model.setModelAttached(false);
	}
}
