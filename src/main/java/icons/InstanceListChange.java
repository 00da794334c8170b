/*
 * Undo entry for a RadioButtonInstanceList add or remove. The constructor records the instance and
 * its current index, and apply reverses the change through the list's own remove or insert
 * methods, handing the change set on.
 */
package icons;

/**
 * Change set entry for adding or removing an instance of a RadioButtonInstanceList: applying it
 * takes an added instance out again, or puts a removed one back at its former index.
 */
class InstanceListChange extends UndoAction {
	private RadioButtonInstanceList target;
	private RadioButtonInstance instance;
	private boolean added;
	private int index;

	InstanceListChange(RadioButtonInstanceList target, RadioButtonInstance instance, boolean added) {
		super(target);
		this.target = target;
		this.instance = instance;
		this.added = added;
		// Read at construction and later used as the reinsertion point, so a removal entry must be
		// made while the instance is still in its place.
		this.index = target.indexOfInstance(instance);
	}

	@Override
	public void apply(ChangeSet changeSet) {
		if (added) {
			target.removeInstance(instance, changeSet);
		} else {
			target.insertInstance(index, instance, changeSet);
		}
	}

	@Override
	public void reset() {
		target = null;
		instance = null;
	}
}
