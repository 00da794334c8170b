/*
 * Runs when an undo or redo of a nickname change completes and brings the confirmation's text area
 * back in line. The text is synced to the item's nickname, the caret goes to the position stored
 * for that direction, and the field takes focus.
 */
package icons;

/**
 * After a rename of a confirmation is undone or redone, shows the item's name in its text area
 * again and puts the caret where the edit was (before it after an undo, after it after a redo).
 */
class NicknameEditCallback implements SequenceCallback {
	private final ItemTextArea field;
	private final int undoPos;
	private final int redoPos;
	private final Confirmation item;

	NicknameEditCallback(ItemTextArea field, int undoPos, int redoPos, Confirmation item) {
		this.field = field;
		this.undoPos = undoPos;
		this.redoPos = redoPos;
		this.item = item;
	}

	public void onComplete(Object source, boolean redone) {
		// The field may show another item by now. Touching it then would overwrite that item's
		// text.
		if (field.item != item) {
			return;
		}
		String name = item.getNickname();
		if (name == null) {
			name = "";
		}
		// The text is set only when it differs, so an unchanged field keeps its caret and
		// listeners quiet.
		if (!name.equals(field.getText())) {
			field.setText(name);
		}
		// The stored position is clamped to the text: redoPos 8 with a five-character name gives
		// 5, and a negative position gives 0.
		int pos = Math.max(0, Math.min(redone ? redoPos : undoPos, name.length()));
		field.setCaretPosition(pos);
		field.requestFocusInWindow();
	}
}
