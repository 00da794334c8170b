/*
 * Single shared runner that performs a property action inside one recorded change batch labelled
 * with the translated text for editing property values. Afterwards it marks the repository
 * modified and the view's state updated for that property.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs a change of a model property made through a shown element (as a plug-in adding a
 * stereotype) as one undo step named after the property, and marks the repository modified and
 * the element's view updated afterwards.
 */
public class PropertyActionRunner {
	private static final PropertyActionRunner instance = new PropertyActionRunner();

	public static PropertyActionRunner getInstance() {
		return instance;
	}

	private PropertyActionRunner() {
	}

	/**
	 * Performs the action (its event's source is the view, its command the property name) inside
	 * one recorded change batch.
	 */
	public void run(ActionListener action, ComponentState state, ModelProperty property, ModelRepository repository) {
		// With no property, the command string of the event is null.
		String name = property != null ? property.getName() : null;
		ChangeBatch batch = new ChangeBatch();
		batch.setLabel(new ChangeLabel(null, Messages.getInstance().get("Edit Property Values"), 0));
		// Recording starts before the action runs, so every change the action makes falls into
		// this one batch.
		batch.beginRecorded();
		try {
			action.actionPerformed(new ActionEvent(state, ActionEvent.ACTION_PERFORMED, name));
		} finally {
			// The batch is ended even when the action throws; in that case the exception
			// propagates and the marking below is skipped.
			batch.end();
		}
		// The repository and the state may each be null; the matching step is then skipped.
		if (repository != null) {
			repository.setModified(true);
		}
		if (state != null) {
			// The state is told which property changed, by the same name the event carried.
			state.markUpdated(name);
		}
	}
}
