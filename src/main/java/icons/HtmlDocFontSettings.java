/*
 * Holds one shared font and text colour that callers read and replace through the single instance;
 * it starts as plain Dialog at 12 points in black.
 */
package icons;

import java.awt.Color;
import java.awt.Font;

/**
 * The default font and text colour of HTML documentation, shared by the documentation editors and
 * kept up to date with the project's diagram options (see HtmlDocFontListener).
 */
public final class HtmlDocFontSettings {
	private static final HtmlDocFontSettings INSTANCE = new HtmlDocFontSettings();

	private Font font = new Font(Font.DIALOG, Font.PLAIN, 12);
	private Color color = Color.BLACK;

	private HtmlDocFontSettings() {
	}

	public static HtmlDocFontSettings getInstance() {
		return INSTANCE;
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		// The value is stored as given, with no null check, and every later reader sees it.
		this.font = font;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}
}
