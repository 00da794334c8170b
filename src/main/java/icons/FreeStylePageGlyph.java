/*
 * Draws the page first, then an accent-coloured dashed frame inset within it.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A page with a dashed frame inside, for inserting a free style page.
 */
public class FreeStylePageGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		page(g, 1, 0, 14, 16);
		g.setColor(ACCENT);
		dashedFrame(g, 3, 2, 10, 12);
	}
}
