/*
 * Undo record that takes a snapshot of the deselected text when it is made and swaps it with the
 * current text on each apply.
 */
package icons;

/**
 * Change set entry for the deselected text of an AndroidSwitchProperties: it keeps the value from
 * before the change, and applying it swaps that value back in.
 */
class SwitchDeselectedTextChange extends UndoAction {
	private AndroidSwitchProperties target;
	private String value;

	SwitchDeselectedTextChange(AndroidSwitchProperties target) {
		super(target);
		this.target = target;
		this.value = target.getDeselectedText();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		// Swapping makes apply its own inverse: with "Off" before and "No" after, apply restores
		// "Off" and keeps "No" for the next apply.
		String kept = value;
		value = target.getDeselectedText();
		target.setDeselectedText(kept, changeSet);
	}

	@Override
	public void reset() {
		// Releases the target and the kept value.
		target = null;
		value = null;
	}
}
