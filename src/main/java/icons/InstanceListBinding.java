/*
 * Reverses one add or remove on a WebRadioButton's items and passes the change set on.
 */
package icons;

/**
 * Change set entry for adding or removing an item of a WebRadioButton: applying it
 * takes an added instance out again, or puts a removed one back at its former index.
 */
class InstanceListBinding extends UndoAction {
	private WebRadioButton target;
	private WebRadioButtonItem instance;
	private boolean added;
	private int index;

	InstanceListBinding(WebRadioButton target, WebRadioButtonItem instance, boolean added) {
		super(target);
		this.target = target;
		this.instance = instance;
		this.added = added;
		// The index is read now, so for a removal the entry must be built before the item leaves
		// the list.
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
		// Dropping the references means apply must not run after reset.
		target = null;
		instance = null;
	}
}
