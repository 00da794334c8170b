/*
 * Undo entry for a BoundsState local y, captured at construction. Each apply swaps it with the
 * live local y and converts the result to an absolute position.
 */
package icons;

/**
 * Change set entry for the local y of a {@link BoundsState}: it keeps the value from before the change,
 * and applying it swaps that value back in.
 */
class SetYCommand extends UndoAction {
	private BoundsState target;
	private int value;

	SetYCommand(BoundsState target) {
		super(target);
		this.target = target;
		this.value = target.getY();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		int kept = value;
		// Example: kept 5, current local 25, absolute 75 gives updateY(55), which puts the local y
		// back at 5 under an offset of 50.
		value = target.getY();
		// updateY takes an absolute y, so the parent's offset is added back to the kept local y.
		target.updateY(kept + target.getAbsoluteY() - value, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
