/*
 * Reads the toolbar type when built, so create it before the change; apply trades stored and
 * current values through setToolbarType with the given change set.
 */
package icons;

/**
 * Change set entry for the toolbar type of a PhoneState: it keeps the value from before the
 * change, and applying it swaps that value back in.
 */
class UndoPhoneToolbarType extends UndoAction {
	private PhoneState target;
	private int value;

	UndoPhoneToolbarType(PhoneState target) {
		super(target);
		this.target = target;
		this.value = target.getToolbarType();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		int kept = value;
		value = target.getToolbarType();
		target.setToolbarType(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
