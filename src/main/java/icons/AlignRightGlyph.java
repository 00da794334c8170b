/*
 * Passes 8 and 5 to alignment, mirroring the left glyph's 2 and 5.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A box against the right edge of a page, for aligning to the page's right.
 */
public class AlignRightGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		alignment(g, 8, 5);
	}
}
