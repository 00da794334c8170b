/*
 * Draws a page outline whose top-right corner is cut off, the two fold lines of that corner, and
 * then two accent-coloured bars on the page.
 */
package icons;

import java.awt.Graphics2D;

/** A page with a folded corner and dashed blocks (template). */
public class TemplateIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		g.drawPolygon(new int[] { 3, 10, 13, 13, 3 }, new int[] { 1, 1, 4, 15, 15 }, 5);
		g.drawLine(10, 1, 10, 4);
		g.drawLine(10, 4, 13, 4);
		g.setColor(ACCENT);
		g.fillRect(5, 6, 6, 2);
		g.fillRect(5, 10, 6, 3);
	}
}
