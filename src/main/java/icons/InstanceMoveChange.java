/*
 * Undo entry for moving an instance within a RadioButtonInstanceList. The constructor reads the
 * instance's index before the move happens, and apply hands that index back to the list's
 * moveInstance.
 */
package icons;

/**
 * Change set entry for moving an instance of a RadioButtonInstanceList: it keeps the index from
 * before the move, and applying it moves the instance back there.
 */
class InstanceMoveChange extends UndoAction {
	private RadioButtonInstanceList target;
	private RadioButtonInstance instance;
	private int index;

	InstanceMoveChange(RadioButtonInstanceList target, RadioButtonInstance instance) {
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
		// After this, apply has no target left to act on.
		target = null;
		instance = null;
	}
}
