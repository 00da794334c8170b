/*
 * Undo and redo share one swap, so both finish hooks stay empty and dispose only clears the
 * inherited snapshot; history labels come from the class name.
 */
package icons;

import java.util.HashSet;

/**
 * A single value change that can be undone. Subclasses keep the old value and swap it with the
 * current one in undo(), so calling undo() again restores the change: redo is a second swap.
 * dispose() drops references through release(); subclasses override either.
 */
public abstract class UndoEdit extends UndoItemBase implements Edit {

	public abstract void undo();

	/**
	 * Nothing to finish: the swap in undo() is the whole step. The same holds for finishRedo.
	 */
	public void finishUndo() {
	}

	/**
	 * Swaps the values back, which reapplies the change.
	 */
	public void prepareRedo() {
		undo();
	}

	public void finishRedo() {
	}

	public void dispose() {
		release();
	}

	/**
	 * Drops the references this edit holds.
	 */
	public void release() {
		setSnapshot(null);
	}

	/**
	 * Uses the spaced class name, so the set holds one entry per edit class however many edits of
	 * it are collected.
	 */
	public void collectItemsInto(HashSet collection) {
		collection.add(describe());
	}

	/**
	 * The class name in words, e.g. "Float Shape Edit".
	 */
	public String describe() {
		String name = getClass().getSimpleName();
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			// A space goes only before a capital that follows a non-capital, so runs of capitals
			// stay joined: UndoXYEdit gives Undo XYEdit.
			if (i > 0 && Character.isUpperCase(c) && !Character.isUpperCase(name.charAt(i - 1))) {
				text.append(' ');
			}
			text.append(c);
		}
		return text.toString();
	}
}
