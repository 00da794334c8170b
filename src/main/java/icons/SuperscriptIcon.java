/*
 * Paints the X first and then the 2 through TextGlyphIcon.letter, both in plain style.
 */
package icons;

import java.awt.Font;
import java.awt.Graphics2D;

/** An X with a small 2 above (superscript). */
public class SuperscriptIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		letter(g, "X", Font.PLAIN, 1, 14, 12);
		letter(g, "2", Font.PLAIN, 11, 6, 7);
	}
}
