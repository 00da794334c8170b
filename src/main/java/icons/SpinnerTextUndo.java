/*
 * Captures the spinner text when created and swaps it with the current text on each apply, so
 * repeated applies alternate between undo and redo.
 */
package icons;

/**
 * Change set entry for the text of a SpinnerFormat: it keeps the value from before the change, and
 * applying it swaps that value back in.
 */
class SpinnerTextUndo extends UndoAction {
	private SpinnerFormat target;
	private String value;

	SpinnerTextUndo(SpinnerFormat target) {
		super(target);
		this.target = target;
		this.value = target.getText();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		// Example: kept "5" and current "7"; apply sets "5" and keeps "7" for the next apply.
		String kept = value;
		value = target.getText();
		target.setText(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
		value = null;
	}
}
