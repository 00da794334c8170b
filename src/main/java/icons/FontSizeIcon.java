/*
 * Draws a plain A at x 1 and a second, smaller-sized A at x 10 beside it.
 */
package icons;

import java.awt.Font;
import java.awt.Graphics2D;

/** A large and a small A (font size). */
public class FontSizeIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		letter(g, "A", Font.PLAIN, 1, 14, 14);
		letter(g, "A", Font.PLAIN, 10, 14, 8);
	}
}
