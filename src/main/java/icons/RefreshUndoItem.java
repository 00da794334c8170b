package icons;

import java.util.HashSet;

/**
 * Undo step that only brings a shape up to date: the values themselves are undone by their own
 * steps, and this step refreshes the shape after each part of undo and redo (again once the whole
 * undo is done, when those steps have been applied). It holds only the shape, which stays in
 * use, so nothing is released.
 */
public abstract class RefreshUndoItem implements TrackedItem {
	private final String description;
	private UndoManager manager;
	private Object snapshot;
	private boolean locked;

	/** @param description the words this step adds to the undo history. */
	protected RefreshUndoItem(String description) {
		this.description = description;
	}

	/** Brings the shape up to date. */
	protected abstract void refresh();

	public void undo() {
		refresh();
	}

	public void finishUndo() {
		refresh();
	}

	public void prepareRedo() {
		refresh();
	}

	public void finishRedo() {
		refresh();
	}

	public void setManager(UndoManager manager) {
		this.manager = manager;
	}

	public UndoManager getManager() {
		return manager;
	}

	public void setSnapshot(Object state) {
		this.snapshot = state;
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

	public void collectItemsInto(HashSet collection) {
		collection.add(description);
	}

	public void dispose() {
	}
}
