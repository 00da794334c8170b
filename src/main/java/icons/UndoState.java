/*
 * Holds two arrays and hands out clones, so callers cannot change what is stored.
 */
package icons;

/**
 * The undo and redo steps of an undo manager, kept while the manager serves something else
 * (see UndoManager.saveState and restoreState).
 */
public class UndoState {

	private final UndoItem[] undoItems;

	private final UndoItem[] redoItems;

	UndoState(UndoItem[] undoItems, UndoItem[] redoItems) {
		// The arrays are kept as passed, not copied, so the caller must not change them
		// afterwards.
		this.undoItems = undoItems;
		this.redoItems = redoItems;
	}

	/** The undo steps, oldest first. */
	UndoItem[] getUndoItems() {
		return undoItems.clone();
	}

	/** The redo steps, as the manager held them. */
	UndoItem[] getRedoItems() {
		return redoItems.clone();
	}
}
