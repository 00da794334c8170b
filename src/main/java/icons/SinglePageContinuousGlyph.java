/*
 * Toolbar glyph of two pages and a set of lines, drawn by the page and lines helpers of
 * ToolbarGlyph.
 */
package icons;

import java.awt.Graphics2D;

/**
 * Pages following each other down, for the single page continuous display mode.
 */
public class SinglePageContinuousGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		// The two page calls differ only in their second coordinate, -6 and 6.
		page(g, 3, -6, 10, 10);
		page(g, 3, 6, 10, 10);
		lines(g, 5, 9, 6, 2, 3);
	}
}
