/*
 * Records the button's line spacing when made. Each apply swaps the recorded value with the
 * current one, so a second apply brings the spacing back, and reset drops the button.
 */
package icons;

/**
 * Change set entry for the line spacing of a WebRadioButton: it keeps the value from before the
 * change, and applying it swaps that value back in.
 */
class LineSpacingBinding extends UndoAction {
	private WebRadioButton target;
	private int value;

	LineSpacingBinding(WebRadioButton target) {
		super(target);
		this.target = target;
		this.value = target.getLineSpacing();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		// The current spacing is read before the set, so the next apply can go back the other way.
		int kept = value;
		value = target.getLineSpacing();
		target.setLineSpacing(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
