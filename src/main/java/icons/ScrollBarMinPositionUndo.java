/*
 * Keeps the minimum position from creation time; apply writes it back and stores the value it
 * overwrote, so applying again switches back.
 */
package icons;

/**
 * Change set entry for the min scroll position of a ScrollBarFormat: it keeps the value from
 * before the change, and applying it swaps that value back in.
 */
class ScrollBarMinPositionUndo extends UndoAction {
	private ScrollBarFormat target;
	private int value;

	ScrollBarMinPositionUndo(ScrollBarFormat target) {
		super(target);
		this.target = target;
		this.value = target.getMinScrollPosition();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		int kept = value;
		value = target.getMinScrollPosition();
		target.setMinScrollPosition(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
