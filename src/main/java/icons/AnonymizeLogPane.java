/*
 * Appends text, either plain or with link attributes, to the end of its own document, so every
 * line and link lands after everything written before it.
 */
package icons;

import java.awt.Color;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;

/**
 * The read-only log of the anonymize dialog: plain lines of progress, and links (blue, underlined,
 * carrying their address as the HREF attribute of their text).
 */
public class AnonymizeLogPane extends JTextPane {

	public AnonymizeLogPane() {
		setEditable(false);
	}

	public void append(String text) {
		// Plain text gets an empty attribute set, so it carries no link colour, underline or
		// address.
		insert(text, new SimpleAttributeSet());
	}

	public void appendLink(String text, String url) {
		SimpleAttributeSet link = new SimpleAttributeSet();
		StyleConstants.setForeground(link, Color.blue);
		StyleConstants.setUnderline(link, true);
		link.addAttribute(HTML.Attribute.HREF, url);
		insert(text, link);
	}

	private void insert(String text, SimpleAttributeSet attributes) {
		try {
			// Inserting at the current length appends. If the insert fails, the error is only
			// logged and the log is left without that text.
			getDocument().insertString(getDocument().getLength(), text, attributes);
		}
		catch (BadLocationException e) {
			ErrorLogger.logError(e);
		}
	}
}
