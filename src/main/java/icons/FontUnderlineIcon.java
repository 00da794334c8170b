/*
 * Draws a plain A and a line under it from x 2 to 14 at y 14.
 */
package icons;

import java.awt.Font;
import java.awt.Graphics2D;

/** An underlined A (underlined font). */
public class FontUnderlineIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		letter(g, "A", Font.PLAIN, 3, 12, 12);
		g.drawLine(2, 14, 14, 14);
	}
}
