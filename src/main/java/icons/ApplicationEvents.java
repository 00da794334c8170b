/*
 * A single shared broadcaster of named program-wide events such as a look-and-feel change.
 * Listeners are kept in a list guarded by the object's lock. fire takes a snapshot of that list
 * and calls each listener outside the lock, in the order they were added. It also holds the
 * extension-point navigator that registers itself.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The program-wide events (such as a change of the look and feel) and the listeners that hear
 * them, in the order they were added.
 */
public final class ApplicationEvents {
	/** The look and feel changed; the value is the new look and feel's name. */
	public static final String LOOK_AND_FEEL_CHANGED = "lookAndFeelChanged";
	/** The views must be built again from their models. */
	public static final String REFRESH_VIEWS = "refreshViews";

	/** Hears the program-wide events. */
	public interface Listener {
		void applicationEvent(String event, Object value);
	}

	private static final ApplicationEvents INSTANCE = new ApplicationEvents();

	/**
	 * The same listener may be added more than once and is then called once per registration.
	 * remove takes out one registration at a time.
	 */
	private final List<Listener> listeners = new ArrayList<Listener>();

	private ExtensionPointNavigator navigator;

	public static ApplicationEvents getInstance() {
		return INSTANCE;
	}

	/** The navigator of extension points that has registered, or null while none is shown. */
	public synchronized ExtensionPointNavigator getNavigator() {
		return navigator;
	}

	public synchronized void setNavigator(ExtensionPointNavigator navigator) {
		this.navigator = navigator;
	}

	public synchronized void addListener(Listener listener) {
		listeners.add(listener);
	}

	public synchronized void removeListener(Listener listener) {
		listeners.remove(listener);
	}

	/** Tells every listener of the event. */
	public void fire(String event, Object value) {
		Listener[] current;
		synchronized (this) {
			// The snapshot lets a listener add or remove listeners while being called without
			// disturbing this round; the change applies from the next fire.
			current = listeners.toArray(new Listener[listeners.size()]);
		}
		for (Listener listener : current) {
			// A listener that throws ends the loop, so the listeners after it do not hear this
			// event.
			listener.applicationEvent(event, value);
		}
	}
}
