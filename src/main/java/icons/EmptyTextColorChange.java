/*
 * An undo entry that captures the property's empty-text colour at construction. Each apply swaps
 * the stored colour with the live one, so applying twice returns to the later state.
 */
package icons;

import java.awt.Color;

/**
 * Change set entry for the empty text color of an EmptyTextBackgroundColorProperty: it keeps the
 * value from before the change, and applying it swaps that value back in.
 */
class EmptyTextColorChange extends UndoAction {
	private EmptyTextBackgroundColorProperty target;
	private Color value;

	EmptyTextColorChange(EmptyTextBackgroundColorProperty target) {
		super(target);
		this.target = target;
		this.value = target.getEmptyTextColor();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		Color kept = value;
		// The live colour is read before it is overwritten, so the next apply can swap it back.
		value = target.getEmptyTextColor();
		target.setEmptyTextColor(kept, changeSet);
	}

	@Override
	public void reset() {
		// Drops both references; the entry holds nothing to swap afterwards.
		target = null;
		value = null;
	}
}
