/*
 * Undo record for the selected flag. It takes a snapshot of the flag when made and swaps it with
 * the current flag on every apply, so repeated applies alternate between undo and redo.
 */
package icons;

/**
 * Change set entry for the selected of an AndroidSwitchProperties: it keeps the value from before
 * the change, and applying it swaps that value back in.
 */
class SwitchSelectedChange extends UndoAction {
	private AndroidSwitchProperties target;
	private boolean value;

	SwitchSelectedChange(AndroidSwitchProperties target) {
		super(target);
		this.target = target;
		this.value = target.isSelected();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		boolean kept = value;
		value = target.isSelected();
		target.setSelected(kept, changeSet);
	}

	@Override
	public void reset() {
		// Only the target is cleared; the boolean holds no reference.
		target = null;
	}
}
