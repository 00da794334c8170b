/*
 * Paints the page break toolbar glyph: two page outlines with a dashed line between them.
 */
package icons;

import java.awt.Graphics2D;

/**
 * The end of one page and the top of the next, split by a dashed line, for inserting a page break.
 */
public class PageBreakGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		page(g, 2, -4, 12, 9);
		page(g, 2, 11, 12, 9);
		g.setColor(ACCENT);
		// Drawn last, in the accent colour, so the dashed line lies over both page outlines.
		dashed(g, 0, 8, 16);
	}
}
