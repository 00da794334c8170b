/*
 * Holds one process-wide selection shared by the browsing views. A fire method replaces the stored
 * array with a copy of the given one, then notifies listeners through PropertyChangeSupport under
 * the matching property name. Models and diagrams share the one slot, so firing one kind replaces
 * a selection of the other.
 */
package app;

import icons.DiagramElement3;
import icons.ModelElement2;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The selection of the application's browsing views: the views publish the model elements or
 * diagrams selected in them, and the listeners (property "modelsSelected" or "diagramsSelected")
 * follow it.
 */
public class BrowserState {
	private static final BrowserState INSTANCE = new BrowserState();

	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
	private Object[] selection = new Object[0];

	public static BrowserState getInstance() {
		return INSTANCE;
	}

	public Object[] getSelection() {
		// A copy is returned so callers cannot change the stored selection.
		return selection.clone();
	}

	public void fireModelsSelected(ModelElement2[] elements) {
		Object[] old = selection;
		selection = elements.clone();
		// old is always a stored copy and never the caller's array, so the two are never the same
		// instance and the event fires even when the same elements are selected again; a null
		// array fails at clone.
		listeners.firePropertyChange("modelsSelected", old, elements);
	}

	public void fireDiagramsSelected(DiagramElement3[] diagrams) {
		Object[] old = selection;
		selection = diagrams.clone();
		listeners.firePropertyChange("diagramsSelected", old, diagrams);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		listeners.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}
}
