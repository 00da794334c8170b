/*
 * Draws a slanted pen outline in the current colour, then a darkened yellow bar below it.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics2D;

/** A marker pen over a yellow bar (highlight). */
public class HighlightIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		g.drawLine(5, 10, 11, 2);
		g.drawLine(7, 11, 13, 3);
		g.drawLine(5, 10, 7, 11);
		g.setColor(Color.YELLOW.darker());
		g.fillRect(2, 13, 12, 3);
	}
}
