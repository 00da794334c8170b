/*
 * Draws the picture first and then the dashed frame over it in the ink colour.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A landscape in a dashed frame, for inserting a free style image.
 */
public class FreeStyleImageGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		picture(g, 3, 4, 10, 8);
		g.setColor(INK);
		dashedFrame(g, 0, 1, 15, 14);
	}
}
