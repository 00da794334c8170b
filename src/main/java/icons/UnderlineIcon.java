/*
 * Draws a U through letter, then a line under it from x 3 to x 13 at y 14.
 */
package icons;

import java.awt.Font;
import java.awt.Graphics2D;

/** An underlined U (underlined text). */
public class UnderlineIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		letter(g, "U", Font.PLAIN, 3, 12, 13);
		g.drawLine(3, 14, 13, 14);
	}
}
