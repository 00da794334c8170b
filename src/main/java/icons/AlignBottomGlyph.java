/*
 * Passes 5 and 8 to alignment; the top glyph passes 5 and 2, and the centred ones pass 5 and 5.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A box against the bottom edge of a page, for aligning to the page's bottom.
 */
public class AlignBottomGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		alignment(g, 5, 8);
	}
}
