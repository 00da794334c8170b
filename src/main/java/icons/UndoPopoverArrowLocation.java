/*
 * Reads the arrow location when built, so create it before the change; apply trades stored and
 * current values through setArrowLocation with the given change set.
 */
package icons;

/**
 * Change set entry for the arrow location of a PopoverState: it keeps the value from before the
 * change, and applying it swaps that value back in.
 */
class UndoPopoverArrowLocation extends UndoAction {
	private PopoverState target;
	private int value;

	UndoPopoverArrowLocation(PopoverState target) {
		super(target);
		this.target = target;
		this.value = target.getArrowLocation();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		int kept = value;
		value = target.getArrowLocation();
		target.setArrowLocation(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
