/*
 * Static-only helper. It compares the editor's text with the stored value and writes it inside a
 * change batch, recording the old value for undo first.
 */
package icons;

/**
 * Writes the text of a documentation editor back into a tagged value when the focus leaves it.
 */
final class TextCommitHelper {

	private TextCommitHelper() {
	}

	/**
	 * Stores the editor's text as the value (HTML in HTML mode), as one undoable change, when it
	 * differs and the element may be changed.
	 */
	static void commit(ModelElement2 element, TaggedValue value, DocumentationPanel editor) {
		if (element == null || value == null || !element.canModify()) {
			return;
		}
		DocumentationEditor textEditor = editor.getEditor();
		String text = textEditor.getText();
		String old = editor.isHtmlMode() ? value.getFormattedValue() : value.getValue();
		// A missing stored value counts as empty, so an empty editor over a null value writes
		// nothing.
		if (text.equals(old == null ? "" : old)) {
			return;
		}
		UndoManager undoManager = UndoManager.activeManager();
		ChangeBatch batch = new ChangeBatch();
		batch.begin(0);
		try {
			// The old value is recorded only when recording is on and no undo is running, so
			// undoing does not record itself.
			if (undoManager != null && undoManager.isEnabled() && !undoManager.isUndoing()) {
				undoManager.record(value.getModelPropertyByName(TaggedValue.VALUE_PROPERTY));
			}
			value.setValue(text);
		}
		finally {
			batch.end();
		}
	}
}
