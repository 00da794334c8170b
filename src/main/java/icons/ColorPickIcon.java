/*
 * Draws a 2x2 grid of 6-pixel squares in red, dark green, blue and yellow inside one 12-pixel
 * frame in the ink colour, as a colour-choice glyph.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics2D;

/** A small palette of four colours (colour choice). */
public class ColorPickIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		g.setColor(Color.RED);
		g.fillRect(2, 2, 6, 6);
		g.setColor(Color.GREEN.darker());
		g.fillRect(8, 2, 6, 6);
		g.setColor(Color.BLUE);
		g.fillRect(2, 8, 6, 6);
		g.setColor(Color.YELLOW);
		g.fillRect(8, 8, 6, 6);
		g.setColor(INK);
		// The frame is drawn last, so it lies over the squares' outer edges.
		g.drawRect(2, 2, 12, 12);
	}
}
