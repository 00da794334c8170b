/*
 * Captures the row height when created; apply sets the stored height and keeps the current one in
 * its place, so each apply flips between the two values. reset clears the target reference.
 */
package icons;

/**
 * Change set entry for the row height of a MenuRowHeightModel: it keeps the value from before the
 * change, and applying it swaps that value back in.
 */
class MenuRowHeightEdit extends UndoAction {
	private MenuRowHeightModel target;
	private int value;

	MenuRowHeightEdit(MenuRowHeightModel target) {
		super(target);
		this.target = target;
		this.value = target.getRowHeight();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		int kept = value;
		value = target.getRowHeight();
		target.setRowHeight(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
