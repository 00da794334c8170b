/*
 * Records the instance list's line spacing when made. Each apply swaps the recorded value with the
 * current one, so two applies restore the state, and reset drops the list.
 */
package icons;

/**
 * Change set entry for the line spacing of a RadioButtonInstanceList: it keeps the value from
 * before the change, and applying it swaps that value back in.
 */
class LineSpacingChange extends UndoAction {
	private RadioButtonInstanceList target;
	private int value;

	LineSpacingChange(RadioButtonInstanceList target) {
		super(target);
		this.target = target;
		this.value = target.getLineSpacing();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		// The current spacing is read before the set, so the next apply can swap back the other
		// way.
		int kept = value;
		value = target.getLineSpacing();
		target.setLineSpacing(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
