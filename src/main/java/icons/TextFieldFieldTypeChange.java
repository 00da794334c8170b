/*
 * Keeps an AndroidTextFieldProperties field type, captured as an int on creation. Apply exchanges
 * it with the current type, so alternate applies undo and redo the change.
 */
package icons;

/**
 * Change set entry for the field type of an AndroidTextFieldProperties: it keeps the value from
 * before the change, and applying it swaps that value back in.
 */
class TextFieldFieldTypeChange extends UndoAction {
	private AndroidTextFieldProperties target;
	private int value;

	TextFieldFieldTypeChange(AndroidTextFieldProperties target) {
		super(target);
		this.target = target;
		this.value = target.getFieldType();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		int kept = value;
		value = target.getFieldType();
		target.setFieldType(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
	}
}
