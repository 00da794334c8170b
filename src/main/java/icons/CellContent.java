/*
 * Extends Paragraph with an optional font and vertical alignment for a matrix table cell. Colour
 * and horizontal alignment go through Paragraph's own setters.
 */
package icons;

import java.awt.Color;
import java.awt.Font;

/**
 * A text in a cell of the table a matrix diagram is written as: a paragraph, optionally in a
 * colour or a font of its own.
 */
public class CellContent extends Paragraph {

	private Font font;
	private String verticalAlign;

	/** The font of the text, or null for the document's font. */
	public Font getFont() {
		return font;
	}

	/** Sets the text, drawn in the colour. */
	public void setColoredText(String text, Color color) {
		setText(text);
		// The colour is stored on the paragraph as the int that ColorUtils.toColorValue gives, not
		// as the Color object.
		setColor(ColorUtils.toColorValue(color));
	}

	/** Sets the text, written in the font. */
	public void setStyledText(String text, Font font) {
		setText(text);
		// The font stays null until it is set here, and the colour is left as it was.
		this.font = font;
	}

	/** Same as {@link #setAlignment}: "left", "center" or "right". */
	public void setHorizontalAlign(String alignment) {
		setAlignment(alignment);
	}

	/** "top", "center" or "bottom"; null for the cell's alignment. */
	public String getVerticalAlign() {
		return verticalAlign;
	}

	public void setVerticalAlign(String verticalAlign) {
		this.verticalAlign = verticalAlign;
	}
}
