/*
 * Draws a 14 by 12 box split at y 6 and 10 and at x 6 and 11 into three by three cells.
 */
package icons;

import java.awt.Graphics2D;

/** A grid of three by three cells (table). */
public class TableIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		g.drawRect(1, 2, 14, 12);
		g.drawLine(1, 6, 15, 6);
		g.drawLine(1, 10, 15, 10);
		g.drawLine(6, 2, 6, 14);
		g.drawLine(11, 2, 11, 14);
	}
}
