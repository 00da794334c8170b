/*
 * Undo entry for a BoundsState local x, captured at construction. Each apply swaps it with the
 * live local x and converts the result to an absolute position.
 */
package icons;

/**
 * Change set entry for the local x of a {@link BoundsState}: it keeps the value from before the change,
 * and applying it swaps that value back in.
 */
class SetXCommand extends UndoAction {
	private BoundsState target;
	private int value;

	SetXCommand(BoundsState target) {
		super(target);
		this.target = target;
		this.value = target.getX();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		int kept = value;
		// Example: kept 10, current local 30, absolute 130 gives updateX(110), which leaves the
		// local x at 10 under an offset of 100.
		value = target.getX();
		// updateX takes an absolute x, so the parent's offset is added back to the kept local x.
		target.updateX(kept + target.getAbsoluteX() - value, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
