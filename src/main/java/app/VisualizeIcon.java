/*
 * Paints the Visualize toolbar icon.
 */
package app;

import java.awt.Color;
import java.awt.Graphics2D;

/** Icon of Visualize: two shapes joined by a line. */
class VisualizeIcon extends GridToolIcon {
	protected void paint(Graphics2D g) {
		g.setColor(new Color(0x1976D2));
		// The line is drawn before the boxes, so the filled boxes cover its ends.
		g.drawLine(5, 5, 11, 11);
		g.setColor(new Color(0xBBDEFB));
		g.fillRect(1, 1, 7, 5);
		g.fillRect(8, 10, 7, 5);
		g.setColor(new Color(0x1976D2));
		g.drawRect(1, 1, 7, 5);
		g.drawRect(8, 10, 7, 5);
	}
}
