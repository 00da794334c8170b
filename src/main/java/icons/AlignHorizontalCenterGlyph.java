/*
 * Draws the centred box with alignment(5, 5), then draws the dashed vertical line with 8, 1 and
 * 15.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A box centred across a page, for aligning to the page's horizontal center.
 */
public class AlignHorizontalCenterGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		alignment(g, 5, 5);
		// INK is set after alignment so the dashed line is drawn in it rather than in whatever
		// colour is current.
		g.setColor(INK);
		dashedVertical(g, 8, 1, 15);
	}
}
