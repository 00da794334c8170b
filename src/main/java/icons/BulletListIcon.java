/*
 * Draws three 3-by-3 dots at x 2, each followed by a line from x 7 to 14, spaced 4 pixels apart.
 */
package icons;

import java.awt.Graphics2D;

/** Lines behind round bullets (bullet list). */
public class BulletListIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		g.fillOval(2, 3, 3, 3);
		g.fillOval(2, 7, 3, 3);
		g.fillOval(2, 11, 3, 3);
		g.drawLine(7, 4, 14, 4);
		g.drawLine(7, 8, 14, 8);
		g.drawLine(7, 12, 14, 12);
	}
}
