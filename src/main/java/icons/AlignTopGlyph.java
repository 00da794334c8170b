/*
 * Passes 5 and 2 to alignment; the bottom glyph passes 5 and 8.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A box against the top edge of a page, for aligning to the page's top.
 */
public class AlignTopGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		alignment(g, 5, 2);
	}
}
