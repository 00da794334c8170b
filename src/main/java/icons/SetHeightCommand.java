/*
 * Undo entry for a BoundsState height, captured when constructed. Each apply swaps the captured
 * and live heights through updateHeight, passing the change set along.
 */
package icons;

/**
 * Change set entry for the height of a {@link BoundsState}: it keeps the value from before the change,
 * and applying it swaps that value back in.
 */
class SetHeightCommand extends UndoAction {
	private BoundsState target;
	private int value;

	SetHeightCommand(BoundsState target) {
		super(target);
		this.target = target;
		this.value = target.getHeight();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		int kept = value;
		// The current height is stored first so that apply can be called again to redo.
		value = target.getHeight();
		target.updateHeight(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
