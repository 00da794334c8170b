/*
 * Draws the glyph with three ToolbarGlyph helpers: a page, text lines and an arrow.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A page with an arrow leaving it, for the export menu.
 */
public class ExportGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		page(g, 0, 0, 10, 14);
		lines(g, 2, 3, 6, 3, 3);
		arrow(g, 6, 10, 16);
	}
}
