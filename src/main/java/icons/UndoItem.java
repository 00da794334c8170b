/*
 * Items are driven in pairs: undo then finishUndo, prepareRedo then finishRedo; manager, snapshot
 * and lock flag are set from outside through the setters.
 */
package icons;

import java.util.HashSet;

/**
 * One step of undo history. UndoManager undoes an item and finishes the undo; a redo prepares the
 * item again and finishes the redo. Items held by a composite are locked.
 */
public interface UndoItem {
	void undo();

	void finishUndo();

	void prepareRedo();

	void finishRedo();

	void setManager(UndoManager manager);

	UndoManager getManager();

	/**
	 * Gives the item the state it restores, for items that UndoManager creates from a state.
	 */
	void setSnapshot(Object state);

	Object getSnapshot();

	void setLocked(boolean locked);

	boolean isLocked();

	/**
	 * Adds the descriptions of this item (and of any children) to the collection.
	 */
	void collectItemsInto(HashSet collection);

	void dispose();
}
