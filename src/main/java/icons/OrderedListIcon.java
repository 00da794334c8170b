/*
 * Paints three 2-by-2 squares down the left with a horizontal line beside each, the rows 4 pixels
 * apart.
 */
package icons;

import java.awt.Graphics2D;

/** Lines behind square numbers (ordered list). */
public class OrderedListIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		g.fillRect(2, 3, 2, 2);
		g.fillRect(2, 7, 2, 2);
		g.fillRect(2, 11, 2, 2);
		g.drawLine(6, 4, 14, 4);
		g.drawLine(6, 8, 14, 8);
		g.drawLine(6, 12, 14, 12);
	}
}
