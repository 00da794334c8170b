/*
 * Reads the show description flag when built, so create it before the change; apply trades stored
 * and current flags through setShowDescription with the given change set.
 */
package icons;

/**
 * Change set entry for the show description of an ActionSheetState: it keeps the value from before
 * the change, and applying it swaps that value back in.
 */
class UndoShowDescription extends UndoAction {
	private ActionSheetState target;
	private boolean value;

	UndoShowDescription(ActionSheetState target) {
		super(target);
		this.target = target;
		this.value = target.getShowDescription();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		boolean kept = value;
		value = target.getShowDescription();
		target.setShowDescription(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
