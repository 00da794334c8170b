/*
 * Undo entry for a FontState font name, captured at construction. Each apply exchanges the
 * captured and live names, so undo and redo are the same call.
 */
package icons;

/**
 * Change set entry for the font name of a FontState: it keeps the value from before the change,
 * and applying it swaps that value back in.
 */
class SetFontNameCommand extends UndoAction {
	private FontState target;
	private String value;

	SetFontNameCommand(FontState target) {
		super(target);
		this.target = target;
		this.value = target.getFontName();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		String kept = value;
		// Read before setFontName so the displaced name is not lost.
		value = target.getFontName();
		target.setFontName(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
		value = null;
	}
}
