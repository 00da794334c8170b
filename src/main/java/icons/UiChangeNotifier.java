/*
 * Keeps a static registry of listeners. notifyChange passes one call to each listener in turn,
 * then refreshes the application controller, even when there are no listeners.
 */
package icons;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the user interface that an edit is starting or has ended, so views that show edit state
 * (undo and redo buttons, the main window's state) refresh. Editors call it around a change,
 * with the undo manager that records it or null when nothing is recorded.
 */
public final class UiChangeNotifier {

	/** A view that refreshes when an edit starts or ends. */
	public interface Listener {
		/** @param manager the undo manager of the edit, or null */
		void changeNotified(UndoManager manager);
	}

	/**
	 * Copy-on-write, so a listener may add or remove listeners while it is being notified; the
	 * loop walks the snapshot taken when it began.
	 */
	private static final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

	private UiChangeNotifier() {
	}

	public static void addListener(Listener listener) {
		// There is no duplicate check: a listener added twice is notified twice, and one remove
		// call drops only one entry.
		listeners.add(listener);
	}

	public static void removeListener(Listener listener) {
		listeners.remove(listener);
	}

	public static void notifyChange(UndoManager manager) {
		for (Listener listener : listeners) {
			listener.changeNotified(manager);
		}
		ApplicationController.getInstance().refreshState();
	}
}
