/*
 * Paints both characters through TextGlyphIcon.letter in plain style, the X first and then the 2.
 */
package icons;

import java.awt.Font;
import java.awt.Graphics2D;

/** An X with a small 2 below its baseline (subscript). */
public class SubscriptIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		letter(g, "X", Font.PLAIN, 1, 11, 12);
		letter(g, "2", Font.PLAIN, 11, 15, 7);
	}
}
