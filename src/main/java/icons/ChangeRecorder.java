package icons;

/**
 * An UndoRecorder under the name some callers use.
 */
public class ChangeRecorder extends UndoRecorder {

	public ChangeRecorder(UndoManager manager) {
		super(manager);
	}

	/**
	 * A recorder for the current undo manager, or null when there is none.
	 */
	public static ChangeRecorder getCurrent() {
		UndoManager current = UndoManager.getCurrent();
		return current != null ? new ChangeRecorder(current) : null;
	}

	public static ChangeRecorder current() {
		return getCurrent();
	}

	public static ChangeRecorder getInstance() {
		return getCurrent();
	}

	/**
	 * A recorder for the current manager when it is enabled and not busy, else null.
	 */
	public static ChangeRecorder getEditable() {
		UndoManager editable = UndoManager.getEditable();
		return editable != null ? new ChangeRecorder(editable) : null;
	}
}
