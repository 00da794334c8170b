/*
 * Base for undo steps whose only work is calling refresh: each of the four undo and redo hooks
 * calls the subclass's refresh, and the description is the only thing the step adds when items are
 * collected.
 */
package icons;

import java.util.HashSet;

/**
 * Undo step that only brings a shape up to date: the values themselves are undone by their own
 * steps, and this step refreshes the shape after each part of undo and redo (again once the whole
 * undo is done, when those steps have been applied). It holds only the shape, which stays in
 * use, so nothing is released.
 */
public abstract class RefreshUndoItem extends UndoItemBase implements TrackedItem {
	private final String description;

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

	/**
	 * The description string itself goes into the set, so two steps with equal descriptions count
	 * only once.
	 */
	public void collectItemsInto(HashSet collection) {
		collection.add(description);
	}
}
