/*
 * Reads the search field flag when built, so create it before the change; apply trades stored and
 * current flags through setSearchField with the given change set.
 */
package icons;

/**
 * Change set entry for the search field of a TextFieldState: it keeps the value from before the
 * change, and applying it swaps that value back in.
 */
class UndoSearchFieldToggle extends UndoAction {
	private TextFieldState target;
	private boolean value;

	UndoSearchFieldToggle(TextFieldState target) {
		super(target);
		this.target = target;
		this.value = target.isSearchField();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		boolean kept = value;
		value = target.isSearchField();
		target.setSearchField(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
