/*
 * Draws the top lines, then two dashed lines in the accent colour, then the bottom lines, all
 * through ToolbarGlyph helpers.
 */
package icons;

import java.awt.Graphics2D;

/**
 * Text lines split by a double dashed line, for inserting a section break.
 */
public class SectionBreakGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		lines(g, 2, 2, 12, 2, 3);
		g.setColor(ACCENT);
		dashed(g, 0, 7, 16);
		dashed(g, 0, 9, 16);
		lines(g, 2, 12, 12, 2, 3);
	}
}
