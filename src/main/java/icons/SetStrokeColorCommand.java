/*
 * Undo entry for a FormatColors stroke colour, captured at construction, so it must be created
 * before the change. Each apply swaps the captured and live colours.
 */
package icons;

import java.awt.Color;

/**
 * Change set entry for the stroke color of a FormatColors: it keeps the value from before the
 * change, and applying it swaps that value back in.
 */
class SetStrokeColorCommand extends UndoAction {
	private FormatColors target;
	private Color value;

	SetStrokeColorCommand(FormatColors target) {
		super(target);
		this.target = target;
		this.value = target.getStrokeColor();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		Color kept = value;
		// The live colour is saved before the set so that apply can be repeated as a redo.
		value = target.getStrokeColor();
		target.setStrokeColor(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
		value = null;
	}
}
