/*
 * Paints a page, a five-point W polyline in the accent colour and an arrow, all with
 * ToolbarGlyph's helpers.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A page marked with a W, for exporting a Word document.
 */
public class WordExportGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		page(g, 0, 0, 12, 16);
		g.setColor(ACCENT);
		g.drawPolyline(new int[] { 2, 4, 6, 8, 10 }, new int[] { 4, 11, 6, 11, 4 }, 5);
		arrow(g, 12, 12, 16);
	}
}
