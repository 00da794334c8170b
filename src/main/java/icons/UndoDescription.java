/*
 * Reads the description at construction, so the entry must exist before the target changes; apply
 * hands the change set to setDescription.
 */
package icons;

/**
 * Change set entry for the description of an ActionSheetState: it keeps the value from before the
 * change, and applying it swaps that value back in.
 */
class UndoDescription extends UndoAction {
	private ActionSheetState target;
	private String value;

	UndoDescription(ActionSheetState target) {
		super(target);
		this.target = target;
		this.value = target.getDescription();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		// The current text is kept first, so a second apply redoes the change.
		String kept = value;
		value = target.getDescription();
		target.setDescription(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
		value = null;
	}
}
