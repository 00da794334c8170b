/*
 * Captures a RadioButtonInstance's text when created. Each apply exchanges the captured text with
 * the current one through applyText, so repeated applies toggle between undo and redo.
 */
package icons;

/**
 * Change set entry for the text of a RadioButtonInstance: it keeps the value from before the
 * change, and applying it swaps that value back in.
 */
class TextChange extends UndoAction {
	private RadioButtonInstance target;
	private String value;

	TextChange(RadioButtonInstance target) {
		super(target);
		this.target = target;
		this.value = target.getText();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		String kept = value;
		value = target.getText();
		target.applyText(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
		value = null;
	}
}
