/*
 * Undo entry for a FormatColors background colour. The constructor captures the current colour, so
 * it must run before the colour changes. Each apply swaps the captured and live colours, so
 * repeated applies alternate between undo and redo.
 */
package icons;

import java.awt.Color;

/**
 * Change set entry for the background color of a FormatColors: it keeps the value from before the
 * change, and applying it swaps that value back in.
 */
class SetBackgroundColorCommand extends UndoAction {
	private FormatColors target;
	private Color value;

	SetBackgroundColorCommand(FormatColors target) {
		super(target);
		this.target = target;
		this.value = target.getBackgroundColor();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		Color kept = value;
		// The live colour is read before the set so that the next apply can restore it.
		value = target.getBackgroundColor();
		target.setBackgroundColor(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
		value = null;
	}
}
