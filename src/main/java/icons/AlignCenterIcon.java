/*
 * The four lines run from 2 to 14, 5 to 11, 3 to 13 and 6 to 10; each start and end add up to 16,
 * so every line centres on 8.
 */
package icons;

import java.awt.Graphics2D;

/** Centred lines (centre alignment). */
public class AlignCenterIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		lines(g, 3, new int[] { 2, 5, 3, 6 }, new int[] { 14, 11, 13, 10 });
	}
}
