/*
 * Every line ends at 14, and the lines start at 2, 7, 3 and 8, so their right edges line up.
 */
package icons;

import java.awt.Graphics2D;

/** Lines flush to the right (right alignment). */
public class AlignRightIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		lines(g, 3, new int[] { 2, 7, 3, 8 }, new int[] { 14, 14, 14, 14 });
	}
}
