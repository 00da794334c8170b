/*
 * Turns property changes of one model element into repaints of the edit part reached through the
 * handle. setModel moves the registration from the old element to the new one. The listener stays
 * registered on an element until setModel or release replaces it.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Keeps an edit part in step with its model element: a change of a model property repaints the
 * part. Subclasses react to properties of their own.
 */
public class BaseEditPartListener implements PropertyChangeListener {

	private final EditPartHandle source;
	private ModelElement2 model;

	public BaseEditPartListener(EditPartHandle source) {
		this.source = source;
	}

	/** The part listened for. */
	public ColumnType getPart() {
		return source.getPart();
	}

	/** Listens to the element from now on, and no longer to the one before. */
	public void setModel(ModelElement2 element) {
		if (model != null) {
			model.removePropertyChangeListener(this);
		}
		model = element;
		if (model != null) {
			model.addPropertyChangeListener(this);
		}
	}

	/** Stops listening. */
	public void release() {
		setModel(null);
	}

	/**
	 * Final, so every event goes through onPropertyChange, the one hook that subclasses override.
	 */
	public final void propertyChange(PropertyChangeEvent event) {
		onPropertyChange(event);
	}

	protected void onPropertyChange(PropertyChangeEvent event) {
		ColumnType part = getPart();
		if (part != null) {
			part.repaint();
		}
	}
}
