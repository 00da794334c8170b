/*
 * Document listener that switches the editor to the dialog font whenever the given font cannot
 * show the whole text, and back again once it can. The check runs on inserts and removals only.
 */
package icons;

import java.awt.Font;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Keeps an editor's text readable while it is typed: when the font cannot show some characters
 * of the text, the editor switches to the dialog font (same style and size), and back when it
 * can again.
 */
public class TextFontUpdater implements DocumentListener {
	private final Font font;
	private final JTextComponent editor;

	public TextFontUpdater(Font font, JTextComponent editor) {
		this.font = font;
		this.editor = editor;
	}

	public void insertUpdate(DocumentEvent e) {
		update();
	}

	public void removeUpdate(DocumentEvent e) {
		update();
	}

	/**
	 * Attribute changes leave the text as it is, so there is nothing to check.
	 */
	public void changedUpdate(DocumentEvent e) {
	}

	private void update() {
		Font current = editor.getFont();
		// canDisplayUpTo returns -1 only when every character can be shown.
		Font base = font.canDisplayUpTo(editor.getText()) == -1 ? font : new Font(Font.DIALOG, font.getStyle(), font.getSize());
		// Takes the editor's current size rather than the configured one, so a size set elsewhere
		// survives the switch.
		Font wanted = base.deriveFont(current.getSize2D());
		// Only a family change triggers setFont, so typing within the same font family does not
		// reset the font on each keystroke.
		if (!wanted.getFamily().equals(current.getFamily())) {
			editor.setFont(wanted);
		}
	}
}
