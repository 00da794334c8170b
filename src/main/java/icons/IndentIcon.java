/*
 * Draws the indent lines with TextGlyphIcon's helper, then a small filled triangle at the left
 * pointing right.
 */
package icons;

import java.awt.Graphics2D;

/** Lines with an arrow pushing them right (indent). */
public class IndentIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		lines(g, 3, new int[] { 2, 7, 7, 2 }, new int[] { 14, 14, 14, 14 });
		g.fillPolygon(new int[] { 2, 5, 2 }, new int[] { 6, 7, 9 }, 3);
	}
}
