/*
 * Undo entry that toggles a ProgressValue's progress between two values.
 */
package icons;

/**
 * Change set entry for the progress of a ProgressValue: it keeps the value from before the change,
 * and applying it swaps that value back in.
 */
class ProgressValueChange extends UndoAction {
	private ProgressValue target;
	private double value;

	ProgressValueChange(ProgressValue target) {
		super(target);
		this.target = target;
		this.value = target.getProgress();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		double kept = value;
		// Swap: with 0.2 kept and 0.7 current, the target returns to 0.2, and the next apply
		// restores 0.7.
		value = target.getProgress();
		target.setProgress(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
