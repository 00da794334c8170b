/*
 * Paints a folder with a plus sign by drawing on a fixed 16 by 16 grid and scaling that grid to
 * the icon's width and height.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

/**
 * The icon of the model structure's "New Model" tool button: a model (a folder with a tab)
 * with a plus sign, drawn at any size.
 */
class ToolIcon extends SizedIcon {

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Works on a copy so the antialiasing, translation, scale and stroke never leak into the
		// caller's Graphics; the finally block disposes it.
		Graphics2D g2 = (Graphics2D)g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.translate(x, y);
			// A 32 by 32 icon scales by 2, so the tab rectangle at (1, 3), 6 by 2, covers (2, 6)
			// to (14, 10).
			g2.scale(width / 16.0, height / 16.0);
			// the tab and the body of the model
			g2.setColor(new Color(0xE8C36A));
			g2.fill(new Rectangle2D.Double(1, 3, 6, 2));
			g2.fill(new Rectangle2D.Double(1, 4.5, 12, 8.5));
			g2.setColor(new Color(0x9A7A2E));
			g2.setStroke(new BasicStroke(0.8f));
			g2.draw(new Rectangle2D.Double(1, 4.5, 12, 8.5));
			// the plus
			g2.setColor(new Color(0x2E7D32));
			// The plus spans 8 to 16 in both directions, so it overlaps the folder's lower right
			// corner and reaches the icon's edge.
			g2.fill(new Rectangle2D.Double(11, 8, 2, 8));
			g2.fill(new Rectangle2D.Double(8, 11, 8, 2));
		}
		finally {
			g2.dispose();
		}
	}
}
