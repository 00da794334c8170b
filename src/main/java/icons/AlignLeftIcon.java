/*
 * All four lines start at 2 and end at differing points: 14, 9, 13 and 8.
 */
package icons;

import java.awt.Graphics2D;

/** Lines flush to the left (left alignment). */
public class AlignLeftIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		lines(g, 3, new int[] { 2, 2, 2, 2 }, new int[] { 14, 9, 13, 8 });
	}
}
