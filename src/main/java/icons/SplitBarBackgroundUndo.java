/*
 * Captures the format's selected background color when created; each apply puts the captured color
 * back and keeps the current one, so repeated applies alternate between undo and redo.
 */
package icons;

import java.awt.Color;

/**
 * Change set entry for the selected background color of a SplitBarBackgroundFormat: it keeps the
 * value from before the change, and applying it swaps that value back in.
 */
class SplitBarBackgroundUndo extends UndoAction {
	private SplitBarBackgroundFormat target;
	private Color value;

	SplitBarBackgroundUndo(SplitBarBackgroundFormat target) {
		super(target);
		this.target = target;
		this.value = target.getSelectedBackgroundColor();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		Color kept = value;
		value = target.getSelectedBackgroundColor();
		target.setSelectedBackgroundColor(kept, changeSet);
	}

	@Override
	public void reset() {
		// Releases the format and the color once the entry is discarded.
		target = null;
		value = null;
	}
}
