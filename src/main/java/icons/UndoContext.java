/*
 * A process-wide singleton whose methods all synchronize on the one instance. getCurrentManager
 * prefers the editor's manager and falls back to an UndoHistory created on first use, while begin
 * and end track the nesting depth that getState reads.
 */
package icons;

/**
 * Holds the undo manager that edits are recorded into: the one set by the active editor, or else
 * one application-wide manager. It also counts the undo or redo runs in progress.
 */
public class UndoContext {
	private static final UndoContext instance = new UndoContext();

	private UndoManager currentManager;
	private UndoManager defaultManager;
	private int depth;

	public static UndoContext getInstance() {
		return instance;
	}

	private UndoContext() {
	}

	public synchronized UndoManager getCurrentManager() {
		if (currentManager != null) {
			return currentManager;
		}
		return getDefaultManager();
	}

	/**
	 * Null falls back to the application-wide manager.
	 */
	public synchronized void setCurrentManager(UndoManager manager) {
		currentManager = manager;
	}

	public synchronized UndoManager getDefaultManager() {
		if (defaultManager == null) {
			defaultManager = new UndoHistory();
		}
		return defaultManager;
	}

	/**
	 * Opens an undo or redo run and returns the state that end takes back.
	 */
	public synchronized Object begin() {
		// Returning the old depth lets end restore it exactly: starting at 0, two nested begins
		// return 0 and 1 and leave depth 2; end(1) gives 1, and end(0) gives 0.
		Integer previous = Integer.valueOf(depth);
		depth++;
		return previous;
	}

	/**
	 * Closes the run opened by the begin call that returned state.
	 */
	public synchronized void end(Object state) {
		// A state that is not an Integer, such as null, just steps the depth down by one, never
		// below 0.
		depth = state instanceof Integer ? ((Integer) state).intValue() : Math.max(0, depth - 1);
	}

	/**
	 * Boolean.TRUE while an undo or redo is running.
	 */
	public synchronized Object getState() {
		return Boolean.valueOf(depth > 0);
	}

}
