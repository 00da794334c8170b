/*
 * Undo entry that records the selected font colour at construction; each apply trades it with the
 * model's current colour, so repeated applies alternate between undo and redo.
 */
package icons;

import java.awt.Color;

/**
 * Change set entry for the selected font color of a FontColorsModel: it keeps the value from
 * before the change, and applying it swaps that value back in.
 */
class FontSelectedColorEdit extends UndoAction {
	private FontColorsModel target;
	private Color value;

	FontSelectedColorEdit(FontColorsModel target) {
		super(target);
		this.target = target;
		this.value = target.getSelectedFontColor();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		Color kept = value;
		// Must be read before the set below, which overwrites it.
		value = target.getSelectedFontColor();
		target.setSelectedFontColor(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
		value = null;
	}
}
