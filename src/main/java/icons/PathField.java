/*
 * Overrides getText so that every reader gets trimmed text, and an empty string instead of null.
 */
package icons;

import javax.swing.JTextField;

/**
 * Text field holding a file or folder path; the text is kept without surrounding blanks.
 */
public class PathField extends JTextField {

	public PathField() {
	}

	@Override
	public String getText() {
		String text = super.getText();
		return text != null ? text.trim() : "";
	}
}
