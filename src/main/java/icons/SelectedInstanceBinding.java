/*
 * Undo entry for a WebRadioButton's selected instance. Each apply first stores the instance that
 * is current, then restores the kept one, so applying the same entry again flips the button back.
 */
package icons;

/**
 * Change set entry for the selected instance of a WebRadioButton: it keeps the value from before
 * the change, and applying it swaps that value back in.
 */
class SelectedInstanceBinding extends UndoAction {
	private WebRadioButton target;
	private WebRadioButtonItem value;

	SelectedInstanceBinding(WebRadioButton target) {
		super(target);
		this.target = target;
		this.value = target.getSelectedInstance();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		WebRadioButtonItem kept = value;
		// The current value must be read before setSelectedInstance runs; read afterwards, it
		// would already be the kept value and the swap would be lost.
		value = target.getSelectedInstance();
		target.setSelectedInstance(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
		value = null;
	}
}
