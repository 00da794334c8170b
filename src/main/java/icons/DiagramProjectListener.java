/*
 * Turns a project's property change events into two typed callbacks. propertyChange ignores
 * anything but "diagrams" events fired by a DiagramProject, then dispatches on which of the new
 * and old values holds a diagram.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Hears diagrams added to or removed from a {@link DiagramProject}. Registered with
 * DiagramProject.addListener, it turns the project's "diagrams" change events (new value: the
 * added diagram, old value: the removed one) into the two calls.
 */
interface DiagramProjectListener extends PropertyChangeListener {

	void diagramAdded(DiagramProject project, DiagramElement3 diagram);

	void diagramRemoved(DiagramProject project, DiagramElement3 diagram);

	default void propertyChange(PropertyChangeEvent event) {
		if (!"diagrams".equals(event.getPropertyName()) || !(event.getSource() instanceof DiagramProject)) {
			return;
		}
		DiagramProject project = (DiagramProject) event.getSource();
		// The new value is checked first, so an event carrying diagrams in both values counts only
		// as an addition; an event with neither is ignored.
		if (event.getNewValue() instanceof DiagramElement3) {
			diagramAdded(project, (DiagramElement3) event.getNewValue());
		} else if (event.getOldValue() instanceof DiagramElement3) {
			diagramRemoved(project, (DiagramElement3) event.getOldValue());
		}
	}
}
