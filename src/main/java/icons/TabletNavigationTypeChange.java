/*
 * Undo entry for a tablet's navigation type: the type read at construction is exchanged with the
 * current type on every apply.
 */
package icons;

/**
 * Change set entry for the navigation type of an AndroidTabletProperties: it keeps the value from
 * before the change, and applying it swaps that value back in.
 */
class TabletNavigationTypeChange extends UndoAction {
	private AndroidTabletProperties target;
	private int value;

	TabletNavigationTypeChange(AndroidTabletProperties target) {
		super(target);
		this.target = target;
		this.value = target.getNavigationType();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		int kept = value;
		// Capturing the present type first makes apply its own inverse: redo and undo are the same
		// call.
		value = target.getNavigationType();
		target.setNavigationType(kept, changeSet);
	}

	@Override
	public void reset() {
		// Clears the reference; a later apply would dereference null.
		target = null;
	}
}
