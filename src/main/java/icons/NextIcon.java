/*
 * Fills a right-pointing triangle with corners (5,3), (12,8) and (5,13).
 */
package icons;

import java.awt.Graphics2D;

/** A triangle pointing right (next). */
public class NextIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		g.fillPolygon(new int[] { 5, 12, 5 }, new int[] { 3, 8, 13 }, 3);
	}
}
