/*
 * Wraps one UndoManager and forwards every call to it; the state checks read isEnabled and isBusy,
 * and all three record methods make the same manager.record call.
 */
package icons;

/**
 * Records edits into an undo manager; getCurrent gives one for the current manager.
 */
public class UndoRecorder {
	private final UndoManager manager;

	public UndoRecorder(UndoManager manager) {
		this.manager = manager;
	}

	/**
	 * A recorder for the current undo manager, or null when there is none.
	 */
	public static UndoRecorder getCurrent() {
		UndoManager current = UndoManager.getCurrent();
		// Builds a new recorder on each call, so two calls give different objects over the same
		// manager.
		return current != null ? new UndoRecorder(current) : null;
	}

	public static UndoRecorder getInstance() {
		return getCurrent();
	}

	/** The manager the recorder records into. */
	public UndoManager getManager() {
		return manager;
	}

	public boolean isEnabled() {
		return manager.isEnabled();
	}

	public boolean isBusy() {
		return manager.isBusy();
	}

	/**
	 * Whether edits are recorded now: enabled and not busy undoing.
	 */
	public boolean isActive() {
		// Enabled and busy gives false; disabled gives false whatever busy is.
		return manager.isEnabled() && !manager.isBusy();
	}

	/**
	 * Whether recording is suspended while an undo or redo runs.
	 */
	public boolean isSuspended() {
		return manager.isBusy();
	}

	public UndoItem record(Object state) {
		return manager.record(state);
	}

	public UndoItem recordProperty(Object property) {
		return manager.record(property);
	}

	public UndoItem recordAction(Object state) {
		return manager.record(state);
	}
}
