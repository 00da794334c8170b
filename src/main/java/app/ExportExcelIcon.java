/*
 * Paints an export icon: the inherited sheet first, then a blue arrow on top.
 */
package app;

import java.awt.Color;
import java.awt.Graphics2D;

/** Icon of Export to Excel: a green sheet with an arrow pointing out. */
class ExportExcelIcon extends GridToolIcon {
	protected void paint(Graphics2D g) {
		paintSheet(g);
		g.setColor(new Color(0x1565C0));
		// The shaft runs from x 9 to 15 at y 12, and the two short strokes meet its right end to
		// form the head.
		g.drawLine(9, 12, 15, 12);
		g.drawLine(13, 10, 15, 12);
		g.drawLine(13, 14, 15, 12);
	}
}
