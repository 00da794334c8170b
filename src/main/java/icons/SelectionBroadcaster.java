/*
 * One shared instance holds its listeners in a copy-on-write list. broadcast hands the same array
 * to each listener in registration order. Listeners may add or remove themselves while a broadcast
 * is running; that broadcast still walks the list as it was when it started.
 */
package icons;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the registered listeners which model elements the workspace has selected, so that panes
 * outside the workspace can follow the selection.
 */
public final class SelectionBroadcaster {
	/** Hears the model elements selected in the workspace. */
	public interface Listener {
		/** @param elements the selected elements; null or empty when nothing is selected */
		void selectionChanged(ModelElement2[] elements);
	}

	private static final SelectionBroadcaster INSTANCE = new SelectionBroadcaster();

	private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<Listener>();

	private SelectionBroadcaster() {
	}

	public static SelectionBroadcaster getInstance() {
		return INSTANCE;
	}

	public void addListener(Listener listener) {
		// addIfAbsent makes a second registration of an equal listener a no-op, so a single
		// removeListener call unregisters it completely.
		listeners.addIfAbsent(listener);
	}

	public void removeListener(Listener listener) {
		listeners.remove(listener);
	}

	public void broadcast(ModelElement2[] elements) {
		// An exception thrown by one listener ends the loop, and the listeners after it are not
		// told.
		for (Listener listener : listeners) {
			listener.selectionChanged(elements);
		}
	}
}
