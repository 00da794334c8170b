/*
 * Undo entry that holds the other title value, so one apply undoes the change and the next redoes
 * it.
 */
package icons;

/**
 * Change set entry for the title of a FrameTitleModel: it keeps the value from before the change,
 * and applying it swaps that value back in.
 */
class FrameTitleEdit extends UndoAction {
	private FrameTitleModel target;
	private String value;

	FrameTitleEdit(FrameTitleModel target) {
		super(target);
		this.target = target;
		this.value = target.getTitle();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		// Each apply saves the current title before restoring the held one. For example, with B
		// current and A held, the title becomes A and B is now held.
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
