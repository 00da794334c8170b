/*
 * Draws the centred box with alignment(5, 5); INK is then set, so the dashed line drawn with 1, 8
 * and 14 uses it.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A box centred down a page, for aligning to the page's vertical center.
 */
public class AlignVerticalCenterGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		alignment(g, 5, 5);
		g.setColor(INK);
		dashed(g, 1, 8, 14);
	}
}
