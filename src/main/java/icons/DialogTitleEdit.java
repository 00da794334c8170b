/*
 * Undo entry that swaps a DialogTitleModel's title with a remembered value, so each apply toggles
 * between the two titles, serving as undo and then as redo.
 */
package icons;

/**
 * Change set entry for the title of a DialogTitleModel: it keeps the value from before the change,
 * and applying it swaps that value back in.
 */
class DialogTitleEdit extends UndoAction {
	private DialogTitleModel target;
	private String value;

	DialogTitleEdit(DialogTitleModel target) {
		super(target);
		this.target = target;
		this.value = target.getTitle();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		String kept = value;
		value = target.getTitle();
		target.setTitle(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
		value = null;
	}
}
