/*
 * Every fire method copies the listener list under the lock, then calls the listeners outside it
 * in the order they were added, passing the owning manager. Listeners added or removed during a
 * call therefore take effect only from the next fire, and a listener may remove itself without
 * breaking the loop.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the listeners of one UndoManager and tells them about undo, redo and history changes.
 */
public class UndoEventDispatcher {
	private final UndoManager manager;
	private final List listeners = new ArrayList();

	public UndoEventDispatcher(UndoManager manager) {
		this.manager = manager;
	}

	public synchronized void addListener(UndoListener listener) {
		// Null and an already registered listener are ignored, so each listener hears an event
		// once.
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void removeListener(UndoListener listener) {
		listeners.remove(listener);
	}

	private synchronized UndoListener[] snapshot() {
		return (UndoListener[]) listeners.toArray(new UndoListener[listeners.size()]);
	}

	public void fireBeforeUndo() {
		UndoListener[] all = snapshot();
		for (int i = 0; i < all.length; i++) {
			all[i].beforeUndo(manager);
		}
	}

	public void fireAfterUndo() {
		UndoListener[] all = snapshot();
		for (int i = 0; i < all.length; i++) {
			all[i].afterUndo(manager);
		}
	}

	public void fireBeforeRedo() {
		UndoListener[] all = snapshot();
		for (int i = 0; i < all.length; i++) {
			all[i].beforeRedo(manager);
		}
	}

	public void fireAfterRedo() {
		UndoListener[] all = snapshot();
		for (int i = 0; i < all.length; i++) {
			all[i].afterRedo(manager);
		}
	}

	/**
	 * An item was recorded: the history changed.
	 */
	public void fireRecorded() {
		// Listeners get onChange, the same call fireChanged makes.
		fireChanged();
	}

	public void fireChanged() {
		UndoListener[] all = snapshot();
		for (int i = 0; i < all.length; i++) {
			all[i].onChange(manager);
		}
	}

	public void fireReset() {
		UndoListener[] all = snapshot();
		for (int i = 0; i < all.length; i++) {
			all[i].onClear(manager);
		}
	}
}
