/*
 * Listens to the parts of one ContainerNode and re-fires each event through that node's conflict
 * source. Because the node becomes the new event's source, a ConflictListener registered on that
 * source passes the event one level further up, and so on.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Passes on a "conflict" reported by a part of a change (an attribute change, a child change or a
 * list property) as a conflict of the change itself, so the changes above it hear of it too.
 */
public class ConflictListener implements PropertyChangeListener {

	private final ContainerNode change;

	public ConflictListener(ContainerNode change) {
		this.change = change;
	}

	public void propertyChange(PropertyChangeEvent event) {
		// Keeps the property name and old and new values but replaces the source with the change.
		// Listeners above therefore see which change the conflict belongs to, not which part
		// raised it.
		change.getConflictSource().firePropertyChange(
				new PropertyChangeEvent(change, event.getPropertyName(), event.getOldValue(), event.getNewValue()));
	}
}
