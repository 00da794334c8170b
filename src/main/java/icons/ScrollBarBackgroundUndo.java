/*
 * Captures the colour when it is created and swaps it with the current colour on each apply, so a
 * second apply restores the later state. reset drops both references.
 */
package icons;

import java.awt.Color;

/**
 * Change set entry for the selected background color of a ScrollBarBackgroundFormat: it keeps the
 * value from before the change, and applying it swaps that value back in.
 */
class ScrollBarBackgroundUndo extends UndoAction {
	private ScrollBarBackgroundFormat target;
	private Color value;

	ScrollBarBackgroundUndo(ScrollBarBackgroundFormat target) {
		super(target);
		this.target = target;
		this.value = target.getSelectedBackgroundColor();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		Color kept = value;
		// The current colour is read before it is overwritten, so the next apply can reverse this
		// one.
		value = target.getSelectedBackgroundColor();
		target.setSelectedBackgroundColor(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
		value = null;
	}
}
