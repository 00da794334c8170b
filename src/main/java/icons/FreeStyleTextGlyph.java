/*
 * The ink colour is set once, before both the dashed frame and the letter are drawn.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A letter T in a dashed frame, for inserting free style text.
 */
public class FreeStyleTextGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		g.setColor(INK);
		dashedFrame(g, 1, 1, 14, 14);
		letter(g, "T", 4, 12, 11);
	}
}
