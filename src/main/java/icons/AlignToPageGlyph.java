/*
 * Draws the page outline with page(1, 0, 14, 16), then fills a 6 by 6 ACCENT square from 5, 5,
 * which centres it on 8.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A box in the middle of a page, for the align to page menu.
 */
public class AlignToPageGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		page(g, 1, 0, 14, 16);
		g.setColor(ACCENT);
		g.fillRect(5, 5, 6, 6);
	}
}
