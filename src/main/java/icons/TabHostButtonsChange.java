/*
 * Each apply swaps the stored buttons with the current ones, so a second apply restores the later
 * state; reset drops both references.
 */
package icons;

/**
 * Change set entry for the buttons of an AndroidTabHostProperties: it keeps the value from before
 * the change, and applying it swaps that value back in.
 */
class TabHostButtonsChange extends UndoAction {
	private AndroidTabHostProperties target;
	private String[] value;

	TabHostButtonsChange(AndroidTabHostProperties target) {
		super(target);
		this.target = target;
		this.value = target.getButtons();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		// For example, stored [A] and current [A,B]: apply sets [A] and stores [A,B].
		String[] kept = value;
		value = target.getButtons();
		target.setButtons(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
		value = null;
	}
}
