/*
 * Holds the position from when it was created. On each apply it sets that position and keeps the
 * one it replaced, so repeated applies alternate between the two values.
 */
package icons;

/**
 * Change set entry for the max scroll position of a ScrollBarFormat: it keeps the value from
 * before the change, and applying it swaps that value back in.
 */
class ScrollBarMaxPositionUndo extends UndoAction {
	private ScrollBarFormat target;
	private int value;

	ScrollBarMaxPositionUndo(ScrollBarFormat target) {
		super(target);
		this.target = target;
		this.value = target.getMaxScrollPosition();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		int kept = value;
		value = target.getMaxScrollPosition();
		target.setMaxScrollPosition(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
