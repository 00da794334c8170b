/*
 * Each apply swaps the stored orientation with the button's current one, so applying twice toggles
 * back: from 0, changed to 2, apply sets 0 and stores 2.
 */
package icons;

/**
 * Change set entry for the orientation of a WebRadioButton: it keeps the value from before the
 * change, and applying it swaps that value back in.
 */
class OrientationBinding extends UndoAction {
	private WebRadioButton target;
	private int value;

	OrientationBinding(WebRadioButton target) {
		super(target);
		this.target = target;
		this.value = target.getOrientation();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		int kept = value;
		value = target.getOrientation();
		target.setOrientation(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
