/*
 * Reads the navigation bar value when built, so create it before the change; apply trades it with
 * the current value through setNavigationBar, passing the change set on.
 */
package icons;

/**
 * Change set entry for the navigation bar of a PhoneState: it keeps the value from before the
 * change, and applying it swaps that value back in.
 */
class UndoPhoneNavigationBar extends UndoAction {
	private PhoneState target;
	private int value;

	UndoPhoneNavigationBar(PhoneState target) {
		super(target);
		this.target = target;
		this.value = target.getNavigationBar();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		int kept = value;
		value = target.getNavigationBar();
		target.setNavigationBar(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
