/*
 * Undo entry that records the selected empty text background colour at construction; each apply
 * trades it with the model's current colour, so repeated applies alternate between undo and redo.
 */
package icons;

import java.awt.Color;

/**
 * Change set entry for the selected empty text background color of a FontColorsModel: it keeps the
 * value from before the change, and applying it swaps that value back in.
 */
class FontSelectedEmptyBackgroundColorEdit extends UndoAction {
	private FontColorsModel target;
	private Color value;

	FontSelectedEmptyBackgroundColorEdit(FontColorsModel target) {
		super(target);
		this.target = target;
		this.value = target.getSelectedEmptyTextBackgroundColor();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		Color kept = value;
		// Must be read before the set below overwrites it, or the swap loses the current colour.
		value = target.getSelectedEmptyTextBackgroundColor();
		target.setSelectedEmptyTextBackgroundColor(kept, changeSet);
	}

	@Override
	public void reset() {
		// Releases the model and colour references.
		target = null;
		value = null;
	}
}
