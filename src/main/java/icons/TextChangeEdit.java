/*
 * Snapshots a TextInfo's text on creation. Undo exchanges the snapshot with the current text, so a
 * second call redoes it, and after release undo does nothing.
 */
package icons;

/**
 * Undo of changing a text. Record it before the change; each run swaps the kept text with the
 * current one.
 */
public class TextChangeEdit extends UndoEdit {
	private TextInfo text;
	private String value;

	public TextChangeEdit(TextInfo text) {
		this.text = text;
		this.value = text.getText();
	}

	@Override
	public void undo() {
		if (text == null) {
			return;
		}
		String current = text.getText();
		text.setText(value);
		value = current;
	}

	@Override
	public void release() {
		text = null;
		super.release();
	}
}
