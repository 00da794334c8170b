/*
 * Draws a lens outline spanning 2 to 10 and a handle out to 14.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

/** A magnifying glass (find). */
public class FindIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		g.drawOval(2, 2, 8, 8);
		// Set after the circle is drawn, so only the handle is thick.
		g.setStroke(new BasicStroke(2f));
		g.drawLine(9, 9, 14, 14);
	}
}
