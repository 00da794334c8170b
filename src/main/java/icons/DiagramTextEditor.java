/*
 * Swing text area that puts a DocumentFilter on its own document, so every insert and replace
 * passes through filter before it reaches the text. filter removes carriage returns and line feeds
 * only while ignoreNewLine is set. The flag is read at each edit, so switching it changes later
 * edits and leaves the existing text as it is. The drawing document is only stored and returned.
 */
package icons;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTextArea;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * A text editor for texts of a drawing document, in the given font and colour (the defaults when
 * null). While it ignores new lines, typed or pasted line breaks are left out of the text.
 */
public class DiagramTextEditor extends JTextArea {

	private final DiagramDocument document;

	private boolean ignoreNewLine;

	public DiagramTextEditor(DiagramDocument document, Font font, Color foreground) {
		this.document = document;
		if (font != null) {
			setFont(font);
		}
		if (foreground != null) {
			setForeground(foreground);
		}
		((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
			@Override
			public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException {
				super.insertString(fb, offset, filter(text), attr);
			}

			@Override
			public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
				super.replace(fb, offset, length, filter(text), attrs);
			}
		});
	}

	/** The drawing document whose text is edited. */
	public DiagramDocument getDrawing() {
		return document;
	}

	public void setIgnoreNewLine(boolean ignoreNewLine) {
		this.ignoreNewLine = ignoreNewLine;
	}

	public boolean isIgnoreNewLine() {
		return ignoreNewLine;
	}

	private String filter(String text) {
		// For example "a\r\nb" becomes "ab" while new lines are ignored; null text passes through
		// untouched.
		return ignoreNewLine && text != null ? text.replace("\r", "").replace("\n", "") : text;
	}
}
