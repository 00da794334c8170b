/*
 * Captures the format's orientation when created and swaps it with the current one on each apply,
 * alternating between undo and redo.
 */
package icons;

/**
 * Change set entry for the orientation of a SplitBarFormat: it keeps the value from before the
 * change, and applying it swaps that value back in.
 */
class SplitBarOrientationUndo extends UndoAction {
	private SplitBarFormat target;
	private int value;

	SplitBarOrientationUndo(SplitBarFormat target) {
		super(target);
		this.target = target;
		this.value = target.getOrientation();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		int kept = value;
		value = target.getOrientation();
		target.setOrientation(kept, changeSet);
	}

	@Override
	public void reset() {
		// Only the target is released; the int holds no reference.
		target = null;
	}
}
