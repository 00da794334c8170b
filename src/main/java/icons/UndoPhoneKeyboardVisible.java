/*
 * Same swap as the IPadState variant, for a PhoneState: the flag is read when built, so create the
 * entry before the change; apply trades flags through setKeyboardVisible.
 */
package icons;

/**
 * Change set entry for the keyboard visible of a PhoneState: it keeps the value from before the
 * change, and applying it swaps that value back in.
 */
class UndoPhoneKeyboardVisible extends UndoAction {
	private PhoneState target;
	private boolean value;

	UndoPhoneKeyboardVisible(PhoneState target) {
		super(target);
		this.target = target;
		this.value = target.getKeyboardVisible();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		boolean kept = value;
		value = target.getKeyboardVisible();
		target.setKeyboardVisible(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
