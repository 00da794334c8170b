/*
 * Draws the letter S and a horizontal line across it at y 8, from x 2 to x 14.
 */
package icons;

import java.awt.Font;
import java.awt.Graphics2D;

/** An S struck through (strike-through text). */
public class StrikeIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		letter(g, "S", Font.PLAIN, 4, 13, 14);
		g.drawLine(2, 8, 14, 8);
	}
}
