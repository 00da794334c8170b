/*
 * Draws the glyph with the base class helpers: a page with lines, a filled red band across it and
 * an arrow.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A page with a red band, for exporting PDF.
 */
public class PdfExportGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		page(g, 0, 0, 12, 16);
		lines(g, 2, 3, 8, 2, 3);
		g.setColor(new java.awt.Color(200, 30, 30));
		g.fillRect(1, 8, 10, 4);
		arrow(g, 12, 12, 16);
	}
}
