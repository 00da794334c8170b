/*
 * Extends UndoManager so editor steps go through recordEdit and events reach UndoHistoryListener
 * objects through adapters. An update counter, raised by beginUpdate and set back by endUpdate,
 * makes the adapters skip every call while it is above zero; when it returns to zero endUpdate
 * calls flushEvents. The map from history listener to adapter lets removeListener find the adapter
 * that addListener registered.
 */
package icons;

/**
 * The undo manager as the undo history of an editor or of the application: the application-wide
 * manager is one, and editors may keep their own.
 */
public class UndoHistory extends UndoManager {
	/**
	 * Keys are the history listeners, values their adapters; the key check makes a second
	 * registration of the same listener a no-op.
	 */
	private final java.util.Map historyListeners = new java.util.HashMap();
	private int updates;

	public UndoHistory() {
	}

	/**
	 * The current manager when it is an undo history, else null.
	 */
	public static UndoHistory getCurrent() {
		UndoManager manager = UndoManager.getCurrent();
		// A current manager that is a plain UndoManager yields null here, and getInstance returns
		// the same.
		return manager instanceof UndoHistory ? (UndoHistory) manager : null;
	}

	public static UndoHistory getInstance() {
		return getCurrent();
	}

	/**
	 * Records a step of the editor through recordEdit, so a history can follow its edits; any
	 * other state is recorded as by UndoManager.
	 */
	@Override
	public UndoItem remember(Object state) {
		if (state instanceof UndoableStep) {
			return recordEdit((UndoableStep) state);
		}
		return super.remember(state);
	}

	/**
	 * Records an editor step; subclasses hook in here to follow the edits.
	 */
	protected UndoableStep recordEdit(UndoableStep step) {
		// Returns the step when the manager recorded it, and null when super.remember returned
		// null.
		return super.remember(step) != null ? step : null;
	}

	/**
	 * Whether edits are being recorded.
	 */
	public boolean isRecording() {
		return isEnabled();
	}

	/**
	 * Whether an undo or redo is running, so edits come from replaying history.
	 */
	public boolean isReplaying() {
		return isBusy();
	}

	/**
	 * Drops all undo and redo steps.
	 */
	public void clear() {
		clearAllHistory();
	}

	public void flush() {
		clearAllHistory();
	}

	/**
	 * Starts an update of the history (such as switching what it belongs to): history listeners
	 * hear nothing until the matching endUpdate, which then tells them once. Updates may nest.
	 */
	public synchronized Object beginUpdate() {
		// The token is the count before this begin: the first begin returns 0, a nested one 1.
		Integer token = Integer.valueOf(updates);
		updates++;
		return token;
	}

	public void endUpdate(Object token) {
		boolean done;
		synchronized (this) {
			// A token from beginUpdate sets the count back to its value, so ending the outer token
			// 0 closes every nested update at once; any other token lowers the count by one, never
			// below zero.
			updates = token instanceof Integer ? ((Integer) token).intValue() : Math.max(0, updates - 1);
			done = updates == 0;
		}
		// flushEvents runs outside the lock, and only when no update remains open.
		if (done) {
			flushEvents();
		}
	}

	synchronized boolean isUpdating() {
		return updates > 0;
	}

	public void addListener(UndoHistoryListener listener) {
		if (listener != null && !historyListeners.containsKey(listener)) {
			UndoListener adapter = new HistoryListenerAdapter(this, listener);
			historyListeners.put(listener, adapter);
			// Registers the adapter through the UndoListener overload of addListener.
			addListener(adapter);
		}
	}

	public void removeListener(UndoHistoryListener listener) {
		UndoListener adapter = (UndoListener) historyListeners.remove(listener);
		if (adapter != null) {
			removeListener(adapter);
		}
	}

	/**
	 * Passes the manager's events on to a history listener.
	 */
	private static class HistoryListenerAdapter implements UndoListener {
		private final UndoHistory history;
		private final UndoHistoryListener listener;

		HistoryListenerAdapter(UndoHistory history, UndoHistoryListener listener) {
			this.history = history;
			this.listener = listener;
		}

		public void beforeUndo(UndoManager manager) {
			if (!history.isUpdating()) {
				listener.beforeUndo(history);
			}
		}

		public void afterUndo(UndoManager manager) {
			if (!history.isUpdating()) {
				listener.afterUndo(history);
			}
		}

		public void beforeRedo(UndoManager manager) {
			if (!history.isUpdating()) {
				listener.beforeRedo(history);
			}
		}

		public void afterRedo(UndoManager manager) {
			if (!history.isUpdating()) {
				listener.afterRedo(history);
			}
		}

		public void onChange(UndoManager manager) {
			if (!history.isUpdating()) {
				listener.onChange(history);
			}
		}

		public void onClear(UndoManager manager) {
			if (!history.isUpdating()) {
				listener.onClear(history);
			}
		}
	}
}
