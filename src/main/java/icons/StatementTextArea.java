/*
 * Wraps lines at word boundaries and paints a hint over the area while its document is empty;
 * blank input counts as no statement text, but the hint looks only at the document length, so an
 * area holding only spaces shows no hint yet yields null.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JTextArea;

/**
 * A text area for one part of a user story statement (role, objective, value). While it is empty
 * it shows its hint (such as "role") in the hint colour; the statement text is what the user typed,
 * null when nothing was.
 */
public class StatementTextArea extends JTextArea {

	private final String hint;

	private Color hintColor = Color.decode("#A0A0A0");

	public StatementTextArea(String hint) {
		this.hint = hint;
		setLineWrap(true);
		setWrapStyleWord(true);
	}

	public String getHint() {
		return hint;
	}

	public Color getHintColor() {
		return hintColor;
	}

	public void setHintColor(Color hintColor) {
		this.hintColor = hintColor;
		repaint();
	}

	/** The text typed; null when the area is empty or holds only blanks. */
	public String getStatementText() {
		String text = getText();
		// Non-blank text comes back untrimmed: "  a " is returned as "  a ".
		return text == null || text.trim().length() == 0 ? null : text;
	}

	/** Puts the text in the area; null empties it, so the hint shows again. */
	public void setStatementText(String text) {
		setText(text == null ? "" : text);
		// The caret goes to the end of the new text, so typing continues after it.
		setCaretPosition(getDocument().getLength());
	}

	/** Empties the area for the next statement: no text, caret at the start, the hint shown. */
	public void resetStatement() {
		setText("");
		setCaretPosition(0);
		refresh();
	}

	/** Lays the area out and paints it again (e.g. after its text was changed from outside). */
	public void refresh() {
		revalidate();
		repaint();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Drawn after the normal painting so it sits on the empty area; the baseline is the top
		// inset plus the font's ascent, so the hint starts where the first typed line would.
		if (hint != null && getDocument().getLength() == 0) {
			Insets insets = getInsets();
			Color color = g.getColor();
			g.setColor(hintColor);
			g.setFont(getFont());
			g.drawString(hint, insets.left, insets.top + g.getFontMetrics().getAscent());
			// The previous colour is put back for later painting with the same Graphics.
			g.setColor(color);
		}
	}
}
