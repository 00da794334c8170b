/*
 * Draws a toolbar icon: a 12 by 16 page with two accent-coloured chevrons and an arrow.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A page marked with angle brackets, for exporting HTML.
 */
public class HtmlExportGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		page(g, 0, 0, 12, 16);
		g.setColor(ACCENT);
		g.drawPolyline(new int[] { 5, 2, 5 }, new int[] { 5, 8, 11 }, 3);
		g.drawPolyline(new int[] { 7, 10, 7 }, new int[] { 5, 8, 11 }, 3);
		arrow(g, 12, 12, 16);
	}
}
