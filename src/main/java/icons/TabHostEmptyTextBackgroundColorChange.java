/*
 * Captures the color at construction. Apply exchanges the stored and current colors, so
 * alternating applies toggle between the before and after states; reset clears both target and
 * value.
 */
package icons;

import java.awt.Color;

/**
 * Change set entry for the empty text background color of an AndroidTabHostColors: it keeps the
 * value from before the change, and applying it swaps that value back in.
 */
class TabHostEmptyTextBackgroundColorChange extends UndoAction {
	private AndroidTabHostColors target;
	private Color value;

	TabHostEmptyTextBackgroundColorChange(AndroidTabHostColors target) {
		super(target);
		this.target = target;
		this.value = target.getEmptyTextBackgroundColor();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		Color kept = value;
		// The current color is read before the set, so the next apply can restore it.
		value = target.getEmptyTextBackgroundColor();
		target.setEmptyTextBackgroundColor(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
		value = null;
	}
}
