/*
 * Holds an optional preset number for an inline editor. Format picks the starting text, and
 * install, called once that text is in the editor, places the caret or selection to match.
 */
package icons;

import javax.swing.text.JTextComponent;

/**
 * Prepares the text of an inline editor that may be opened with a number already given (e.g. a
 * digit typed on a selected label): with a number the editor starts with it and the caret after
 * it, without one it starts with the current text, all selected.
 */
public class IntegerFormatter {
	private final Integer preset;

	/** @param preset the number to start with, or null to edit the current text */
	public IntegerFormatter(Integer preset) {
		this.preset = preset;
	}

	public Integer getPreset() {
		return preset;
	}

	/** The editor's initial text: the preset number, or the given current text. */
	public String format(String current) {
		return preset != null ? preset.toString() : current;
	}

	/** Places the caret in the opened editor: after a preset number, else selecting all. */
	public void install(JTextComponent editor) {
		// Uses the document's length. For example, preset 5 gives text "5" of length 1, so the
		// caret sits after the digit and typing extends the number.
		int length = editor.getDocument().getLength();
		if (preset != null) {
			editor.setCaretPosition(length);
		}
		else {
			editor.select(0, length);
		}
	}
}
