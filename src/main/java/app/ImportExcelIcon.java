/*
 * Draws the sheet, then a left-pointing arrow along y 12 from x 15 into the sheet, with its tip at
 * x 9.
 */
package app;

import java.awt.Color;
import java.awt.Graphics2D;

/** Icon of Import from Excel: a green sheet with an arrow pointing in. */
class ImportExcelIcon extends GridToolIcon {
	protected void paint(Graphics2D g) {
		paintSheet(g);
		g.setColor(new Color(0x1565C0));
		g.drawLine(9, 12, 15, 12);
		g.drawLine(11, 10, 9, 12);
		g.drawLine(11, 14, 9, 12);
	}
}
