/*
 * Captures an AndroidTextFieldProperties placeholder on creation. Apply exchanges the captured and
 * current placeholders through the change-set setter, so each apply reverses the one before, and
 * reset drops both references.
 */
package icons;

/**
 * Change set entry for the placeholder of an AndroidTextFieldProperties: it keeps the value from
 * before the change, and applying it swaps that value back in.
 */
class TextFieldPlaceholderChange extends UndoAction {
	private AndroidTextFieldProperties target;
	private String value;

	TextFieldPlaceholderChange(AndroidTextFieldProperties target) {
		super(target);
		this.target = target;
		this.value = target.getPlaceholder();
	}

	@Override
	public void apply(ChangeSet changeSet) {
		String kept = value;
		value = target.getPlaceholder();
		target.setPlaceholder(kept, changeSet);
	}

	@Override
	public void reset() {
		target = null;
		value = null;
	}
}
