/*
 * Splits a repository's property change events into typed calls. Every default call does nothing,
 * so a subclass overrides only the ones it needs.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listener of a {@link ModelRepository} that overrides only the calls it needs. Registered as
 * the repository's property change listener, it passes each change on as propertyChanged, and
 * element additions and removals also as elementAdded and elementRemoved.
 */
public abstract class RepositoryAdapter implements PropertyChangeListener {

	public void propertyChange(PropertyChangeEvent event) {
		// An event whose source is not a ModelRepository reaches the callbacks with a null
		// repository.
		ModelRepository repository = event.getSource() instanceof ModelRepository
				? (ModelRepository) event.getSource() : null;
		String name = event.getPropertyName();
		if ("elementAdded".equals(name)) {
			elementAdded(repository, event.getNewValue());
		} else if ("elementRemoved".equals(name)) {
			elementRemoved(repository, event.getOldValue());
		}
		// Runs for every event, after elementAdded or elementRemoved. An addition therefore
		// reaches a subclass twice: first as elementAdded with the new value, then as
		// propertyChanged named "elementAdded".
		propertyChanged(repository, name, event.getOldValue(), event.getNewValue());
	}

	/** A property of the repository (or one of its elements) changed. */
	public void propertyChanged(ModelRepository repository, String name, Object oldValue, Object newValue) {
	}

	public void elementAdded(ModelRepository repository, Object element) {
	}

	public void elementRemoved(ModelRepository repository, Object element) {
	}
}
