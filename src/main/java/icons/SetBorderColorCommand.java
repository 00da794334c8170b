/*
 * Undo entry for a FormatColors border colour, captured at construction (so construct it before
 * changing the colour). Each apply swaps the captured and live colours through setBorderColor.
 */
package icons;

import java.awt.Color;

/**
 * Change set entry for the border color of a FormatColors: it keeps the value from before the
 * change, and applying it swaps that value back in.
 */
class SetBorderColorCommand extends UndoAction {
	private FormatColors target;
	private Color value;

	SetBorderColorCommand(FormatColors target) {
		super(target);
		this.target = target;
		this.value = target.getBorderColor();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		Color kept = value;
		// The value is kept before overwriting, which lets the following apply redo what this one
		// undid.
		value = target.getBorderColor();
		target.setBorderColor(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
		value = null;
	}
}
