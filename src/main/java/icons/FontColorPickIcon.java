/*
 * Draws a plain A with a filled red bar beneath it, from x 2 to 14 and y 13 to 16.
 */
package icons;

import java.awt.Font;
import java.awt.Color;
import java.awt.Graphics2D;

/** An A over a red bar (font colour). */
public class FontColorPickIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		letter(g, "A", Font.PLAIN, 3, 11, 12);
		g.setColor(Color.RED);
		g.fillRect(2, 13, 12, 3);
	}
}
