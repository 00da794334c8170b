/*
 * Paints a 16-pixel toolbar glyph of a table: a paper box with an accent-filled top band and a
 * three-by-three grid.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A three by three grid, for inserting a table.
 */
public class TableGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		g.setColor(PAPER);
		g.fillRect(1, 2, 14, 12);
		g.setColor(ACCENT);
		// The first row, from y 2 to 6, is filled with the accent colour as a heading band.
		g.fillRect(1, 2, 14, 4);
		g.setColor(INK);
		g.drawRect(1, 2, 14, 12);
		// i = 1 and 2 draw rows at y 6 and 10 and columns at x 6 and 11, splitting the 14 by 12
		// box into three rows and three columns.
		for (int i = 1; i < 3; i++) {
			g.drawLine(1, 2 + i * 4, 15, 2 + i * 4);
			g.drawLine(1 + i * 5, 2, 1 + i * 5, 14);
		}
	}
}
