/*
 * Undo entry for moving an item within a WebRadioButton. The constructor records the item's
 * current index, so the entry must be made before the move, and apply moves the item back there.
 */
package icons;

/**
 * Change set entry for moving an item of a WebRadioButton: it keeps the index from
 * before the move, and applying it moves the item back there.
 */
class InstanceMoveBinding extends UndoAction {
	private WebRadioButton target;
	private WebRadioButtonItem instance;
	private int index;

	InstanceMoveBinding(WebRadioButton target, WebRadioButtonItem instance) {
		super(target);
		this.target = target;
		this.instance = instance;
		this.index = target.indexOfInstance(instance);
	}

	@Override
	public void apply(ChangeSet changeSet) {
		target.moveInstance(instance, index, changeSet);
	}

	@Override
	public void reset() {
		target = null;
		instance = null;
	}
}
