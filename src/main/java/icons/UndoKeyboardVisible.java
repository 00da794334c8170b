/*
 * Reads the flag when built, so create it before the change; apply trades stored and current flags
 * through setKeyboardVisible with the given change set.
 */
package icons;

/**
 * Change set entry for the keyboard visible of an IPadState: it keeps the value from before the
 * change, and applying it swaps that value back in.
 */
class UndoKeyboardVisible extends UndoAction {
	private IPadState target;
	private boolean value;

	UndoKeyboardVisible(IPadState target) {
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
		// Nulls only the target, so apply must not run after reset.
		target = null;
	}
}
