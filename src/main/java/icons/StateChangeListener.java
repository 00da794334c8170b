/*
 * Three callbacks an EventDispatcher makes to a listener: one on adding it, one on each change of
 * the message pane's state, and one on removing it.
 */
package icons;

/**
 * Hears the message pane's state changes from an {@link EventDispatcher}.
 */
public interface StateChangeListener {

	/** The listener was added to the dispatcher. */
	void onAttached(EventDispatcher dispatcher);

	void onStateChanged(EventDispatcher dispatcher, EventState state);

	/** The listener was removed; state is the pane's last state (null when none was sent). */
	void onDetached(EventDispatcher dispatcher, EventState state);
}
