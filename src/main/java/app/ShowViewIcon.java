/*
 * Paints the Show View toolbar icon.
 */
package app;

import java.awt.Color;
import java.awt.Graphics2D;

/** Icon of Show View: a diagram sheet with a highlighted shape on it. */
class ShowViewIcon extends GridToolIcon {
	protected void paint(Graphics2D g) {
		g.setColor(Color.WHITE);
		g.fillRect(1, 2, 14, 12);
		g.setColor(new Color(0x607D8B));
		// drawRect draws a border one pixel wider and taller than the fill, so the outline runs
		// from x 1 to 15 and y 2 to 14.
		g.drawRect(1, 2, 14, 12);
		g.setColor(new Color(0xFFC107));
		g.fillRect(5, 6, 6, 4);
		g.setColor(new Color(0xE65100));
		g.drawRect(5, 6, 6, 4);
	}
}
