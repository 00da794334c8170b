/*
 * Undo entry for a FontState font colour, captured when constructed and so created before the
 * change. Each apply exchanges the captured and live colours.
 */
package icons;

import java.awt.Color;

/**
 * Change set entry for the font color of a FontState: it keeps the value from before the change,
 * and applying it swaps that value back in.
 */
class SetFontColorCommand extends UndoAction {
	private FontState target;
	private Color value;

	SetFontColorCommand(FontState target) {
		super(target);
		this.target = target;
		this.value = target.getFontColor();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		Color kept = value;
		// The current colour is saved before the set, so apply works in both directions.
		value = target.getFontColor();
		target.setFontColor(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
		value = null;
	}
}
