/*
 * Undo entry for a ProgressColorProperty that swaps its stored colour with the property's current
 * one on each apply, serving both undo and redo.
 */
package icons;

import java.awt.Color;

/**
 * Change set entry for the color of a ProgressColorProperty: it keeps the value from before the
 * change, and applying it swaps that value back in.
 */
class SelectedColorChange extends UndoAction {
	private ProgressColorProperty target;
	private Color value;

	SelectedColorChange(ProgressColorProperty target) {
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
		// Releases the property and the colour once the entry is discarded.
		target = null;
		value = null;
	}
}
