/*
 * Records the target's separator location at construction, and each apply swaps the stored value
 * with the current one, so the same entry works for undo and then for redo.
 */
package icons;

/**
 * Change set entry for the separator location of a SeparatorLocationModel: it keeps the value from
 * before the change, and applying it swaps that value back in.
 */
class SeparatorLocationEdit extends UndoAction {
	private SeparatorLocationModel target;
	private int value;

	SeparatorLocationEdit(SeparatorLocationModel target) {
		super(target);
		this.target = target;
		this.value = target.getSeparatorLocation();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		// Example: stored 100, current 250; after apply the model holds 100 and the entry holds
		// 250, ready to swap back on the next apply.
		int kept = value;
		value = target.getSeparatorLocation();
		target.setSeparatorLocation(kept, changeSet);
	}

	@Override
	public void reset() {
		// Releases the model reference.
		target = null;
	}
}
