/*
 * Mutable pair of a font and a colour, both null until set, standing for the defaults.
 */
package icons;

import java.awt.Color;
import java.awt.Font;

/**
 * The text style of a label as a model keeps it: its font and colour (null for the defaults).
 */
public class TextState {

	private Font font;

	private Color color;

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}
}
