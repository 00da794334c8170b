/*
 * Undo record for the selected text, taken as a snapshot when made and swapped with the current
 * text on each apply, so applying twice returns to the state before the first apply.
 */
package icons;

/**
 * Change set entry for the selected text of an AndroidSwitchProperties: it keeps the value from
 * before the change, and applying it swaps that value back in.
 */
class SwitchSelectedTextChange extends UndoAction {
	private AndroidSwitchProperties target;
	private String value;

	SwitchSelectedTextChange(AndroidSwitchProperties target) {
		super(target);
		this.target = target;
		this.value = target.getSelectedText();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		String kept = value;
		// The current text is read before setSelectedText replaces it, so the next apply can put
		// it back.
		value = target.getSelectedText();
		target.setSelectedText(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
		value = null;
	}
}
