/*
 * Reads the direction when built, so create it before the change; apply passes the change set to
 * setDirection.
 */
package icons;

/**
 * Change set entry for the direction of a PopoverState: it keeps the value from before the change,
 * and applying it swaps that value back in.
 */
class UndoPopoverDirection extends UndoAction {
	private PopoverState target;
	private int value;

	UndoPopoverDirection(PopoverState target) {
		super(target);
		this.target = target;
		this.value = target.getDirection();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		// E.g. stored 2, current 4: apply sets 2 and keeps 4; the next apply sets 4.
		int kept = value;
		value = target.getDirection();
		target.setDirection(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
