/*
 * Undo entry for a SelectedFontColorModel that swaps its stored colour with the model's current
 * one on each apply, serving both undo and redo.
 */
package icons;

import java.awt.Color;

/**
 * Change set entry for the color of a SelectedFontColorModel: it keeps the value from before the
 * change, and applying it swaps that value back in.
 */
class SelectedFontColorEdit extends UndoAction {
	private SelectedFontColorModel target;
	private Color value;

	SelectedFontColorEdit(SelectedFontColorModel target) {
		super(target);
		this.target = target;
		// Taken when the entry is made, so this is the colour from before the change.
		this.value = target.getColor();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		Color kept = value;
		// The current value is kept first so the following apply can restore it.
		value = target.getColor();
		target.setColor(kept, changeSet);
	}

	@Override
	public void reset() {
		// Releases the model and the colour once the entry is discarded.
		target = null;
		value = null;
	}
}
