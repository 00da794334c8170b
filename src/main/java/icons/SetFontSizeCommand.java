/*
 * Undo entry for a FontState font size, captured when constructed. Each apply swaps the captured
 * and live sizes through setFontSize, alternating between undo and redo.
 */
package icons;

/**
 * Change set entry for the font size of a FontState: it keeps the value from before the change,
 * and applying it swaps that value back in.
 */
class SetFontSizeCommand extends UndoAction {
	private FontState target;
	private int value;

	SetFontSizeCommand(FontState target) {
		super(target);
		this.target = target;
		this.value = target.getFontSize();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		int kept = value;
		// The size being replaced becomes the value for the next apply.
		value = target.getFontSize();
		target.setFontSize(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
