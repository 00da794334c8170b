/*
 * Draws a 14-pixel square filled with PAPER and outlined with INK, then a T inside it.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A framed letter T, for inserting a text box.
 */
public class TextBoxGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		g.setColor(PAPER);
		g.fillRect(1, 1, 14, 14);
		g.setColor(INK);
		g.drawRect(1, 1, 14, 14);
		letter(g, "T", 4, 12, 11);
	}
}
