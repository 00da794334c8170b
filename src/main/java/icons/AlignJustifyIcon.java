/*
 * Every line runs from 2 to 14, so all four share both ends.
 */
package icons;

import java.awt.Graphics2D;

/** Lines of full width (justified text). */
public class AlignJustifyIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		lines(g, 3, new int[] { 2, 2, 2, 2 }, new int[] { 14, 14, 14, 14 });
	}
}
