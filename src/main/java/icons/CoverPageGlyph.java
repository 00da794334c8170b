/*
 * Draws the cover page icon in three layers: the page, a filled accent band across its top, and a
 * picture inside it.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A page with a title band over a picture, for inserting a cover page.
 */
public class CoverPageGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		page(g, 1, 0, 14, 16);
		// The band is drawn after the page so that it lies over the page.
		g.setColor(ACCENT);
		g.fillRect(3, 2, 10, 3);
		picture(g, 4, 7, 8, 6);
	}
}
