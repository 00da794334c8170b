/*
 * Captures the selected index when created; apply sets the stored index and keeps the current one
 * in its place, so applying again swaps them back. reset clears the target reference.
 */
package icons;

/**
 * Change set entry for the selected index of a MenuItemsModel: it keeps the value from before the
 * change, and applying it swaps that value back in.
 */
class MenuSelectedIndexEdit extends UndoAction {
	private MenuItemsModel target;
	private int value;

	MenuSelectedIndexEdit(MenuItemsModel target) {
		super(target);
		this.target = target;
		this.value = target.getSelectedIndex();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		int kept = value;
		value = target.getSelectedIndex();
		target.setSelectedIndex(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
