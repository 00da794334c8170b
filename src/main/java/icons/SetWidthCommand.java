/*
 * Undo entry for a BoundsState width, captured when constructed. Each apply exchanges the captured
 * and live widths through updateWidth.
 */
package icons;

/**
 * Change set entry for the width of a {@link BoundsState}: it keeps the value from before the change,
 * and applying it swaps that value back in.
 */
class SetWidthCommand extends UndoAction {
	private BoundsState target;
	private int value;

	SetWidthCommand(BoundsState target) {
		super(target);
		this.target = target;
		this.value = target.getWidth();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		int kept = value;
		// The width being replaced is kept for the next apply.
		value = target.getWidth();
		target.updateWidth(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
