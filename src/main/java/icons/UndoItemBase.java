/*
 * Plain setters and getters with no checks: a null manager or snapshot is accepted, locked starts
 * false, and nothing here reads these fields besides their getters.
 */
package icons;

/**
 * The bookkeeping every undo item has: the manager it belongs to, the state it was given, and
 * whether a composite holds it. An item holding nothing to release keeps the empty dispose.
 */
public abstract class UndoItemBase implements UndoItem {
	private UndoManager manager;
	private Object snapshot;
	private boolean locked;

	public void setManager(UndoManager manager) {
		this.manager = manager;
	}

	public UndoManager getManager() {
		return manager;
	}

	public void setSnapshot(Object state) {
		snapshot = state;
	}

	public Object getSnapshot() {
		return snapshot;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isLocked() {
		return locked;
	}

	/**
	 * Subclasses holding references override this; UndoEdit routes it through release.
	 */
	public void dispose() {
	}
}
