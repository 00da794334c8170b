/*
 * Reads the placeholder when built, so create it before the change; apply trades stored and
 * current text through setPlaceholder with the given change set.
 */
package icons;

/**
 * Change set entry for the placeholder of a TextFieldState: it keeps the value from before the
 * change, and applying it swaps that value back in.
 */
class UndoPlaceholderText extends UndoAction {
	private TextFieldState target;
	private String value;

	UndoPlaceholderText(TextFieldState target) {
		super(target);
		this.target = target;
		this.value = target.getPlaceholder();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		String kept = value;
		value = target.getPlaceholder();
		target.setPlaceholder(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
		value = null;
	}
}
