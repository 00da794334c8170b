/*
 * Snapshots the items array when created; apply exchanges the stored value with the target's
 * current one, so repeated applies alternate between undo and redo.
 */
package icons;

/**
 * Change set entry for the items of a MenuItemsModel: it keeps the value from before the change,
 * and applying it swaps that value back in.
 */
class MenuItemsEdit extends UndoAction {
	private MenuItemsModel target;
	private String[] value;

	MenuItemsEdit(MenuItemsModel target) {
		super(target);
		this.target = target;
		this.value = target.getItems();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		String[] kept = value;
		value = target.getItems();
		target.setItems(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
		value = null;
	}
}
