/*
 * Toolbar glyph of one page with a set of lines, drawn by the ToolbarGlyph helpers.
 */
package icons;

import java.awt.Graphics2D;

/**
 * One page, for the single page display mode.
 */
public class SinglePageGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		page(g, 3, 1, 10, 14);
		lines(g, 5, 4, 6, 3, 3);
	}
}
