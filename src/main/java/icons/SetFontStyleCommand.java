/*
 * Undo entry for a FontState style int, captured at construction so that it reflects the
 * pre-change style. Each apply exchanges the captured and live styles.
 */
package icons;

/**
 * Change set entry for the font style of a FontState: it keeps the value from before the change,
 * and applying it swaps that value back in.
 */
class SetFontStyleCommand extends UndoAction {
	private FontState target;
	private int value;

	SetFontStyleCommand(FontState target) {
		super(target);
		this.target = target;
		this.value = target.getFontStyle();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		int kept = value;
		// The live style is kept before the set so that a second apply redoes the change.
		value = target.getFontStyle();
		target.setFontStyle(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
