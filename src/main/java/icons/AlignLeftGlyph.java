/*
 * Passes 2 and 5 to alignment; the right glyph mirrors this with 8 and 5.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A box against the left edge of a page, for aligning to the page's left.
 */
public class AlignLeftGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		alignment(g, 2, 5);
	}
}
