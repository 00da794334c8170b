/*
 * Draws a filled left-pointing triangle with its tip at (4, 8).
 */
package icons;

import java.awt.Graphics2D;

/** A triangle pointing left (previous). */
public class PreviousIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		g.fillPolygon(new int[] { 11, 4, 11 }, new int[] { 3, 8, 13 }, 3);
	}
}
