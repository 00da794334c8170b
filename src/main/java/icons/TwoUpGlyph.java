/*
 * Draws two equal page calls next to each other, at 0 and 8.
 */
package icons;

import java.awt.Graphics2D;

/**
 * Two pages side by side, for the two-up display mode.
 */
public class TwoUpGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		page(g, 0, 2, 7, 12);
		page(g, 8, 2, 7, 12);
	}
}
