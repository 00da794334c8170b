/*
 * Wraps an undo manager so diagram commands can read its newest step and then call its
 * flushEvents. getCurrent builds a fresh wrapper on every call and returns null when no manager is
 * current.
 */
package icons;

/**
 * The undo history of the current editing session, seen from the diagram commands: they name the
 * step they just recorded and then let the history's listeners know.
 */
public class EditSession {
	private final UndoManager manager;

	public EditSession(UndoManager manager) {
		this.manager = manager;
	}

	/**
	 * The session of the current undo manager, or null when there is none.
	 */
	public static EditSession getCurrent() {
		UndoManager current = UndoManager.getCurrent();
		return current != null ? new EditSession(current) : null;
	}

	/**
	 * The newest undo step, or null.
	 */
	public UndoItem peekUndo() {
		return manager.peekUndo();
	}

	public void flushEvents() {
		manager.flushEvents();
	}
}
