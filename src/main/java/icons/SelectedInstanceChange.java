/*
 * Undo entry for a RadioButtonInstanceList's selected instance. Apply reads the current instance,
 * then restores the kept one through applySelectedInstance, so repeated applies alternate between
 * the same two values.
 */
package icons;

/**
 * Change set entry for the selected instance of a RadioButtonInstanceList: it keeps the value from
 * before the change, and applying it swaps that value back in.
 */
class SelectedInstanceChange extends UndoAction {
	private RadioButtonInstanceList target;
	private RadioButtonInstance value;

	SelectedInstanceChange(RadioButtonInstanceList target) {
		super(target);
		this.target = target;
		this.value = target.getSelectedInstance();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		RadioButtonInstance kept = value;
		value = target.getSelectedInstance();
		target.applySelectedInstance(kept, changeSet);
	}

	@Override
	public void reset() {
		// Reset drops both references, so apply must not be called on this entry afterwards.
		target = null;
		value = null;
	}
}
