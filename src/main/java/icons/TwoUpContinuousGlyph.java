/*
 * Draws the glyph as four equally sized page calls, in two columns (0 and 8) and two rows (-5 and
 * 7).
 */
package icons;

import java.awt.Graphics2D;

/**
 * Pairs of pages following each other down, for the two-up continuous display mode.
 */
public class TwoUpContinuousGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		page(g, 0, -5, 7, 9);
		page(g, 8, -5, 7, 9);
		page(g, 0, 7, 7, 9);
		page(g, 8, 7, 7, 9);
	}
}
