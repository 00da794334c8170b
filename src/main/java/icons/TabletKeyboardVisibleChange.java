/*
 * Undo entry for a tablet's keyboard-visible flag: it reads the flag when built, and each apply
 * trades the stored flag with the current one.
 */
package icons;

/**
 * Change set entry for the keyboard visible of an AndroidTabletProperties: it keeps the value from
 * before the change, and applying it swaps that value back in.
 */
class TabletKeyboardVisibleChange extends UndoAction {
	private AndroidTabletProperties target;
	private boolean value;

	TabletKeyboardVisibleChange(AndroidTabletProperties target) {
		super(target);
		this.target = target;
		this.value = target.isKeyboardVisible();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		boolean kept = value;
		// The current flag is read before setting the stored one, so the pair stays swappable and
		// a second apply restores the first state.
		value = target.isKeyboardVisible();
		target.setKeyboardVisible(kept, changeSet);
	}

	@Override
	public void reset() {
		// Apply must not run after this, since the target is then null.
		target = null;
	}
}
