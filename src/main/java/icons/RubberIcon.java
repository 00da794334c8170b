/*
 * Paints a fixed 16 by 16 eraser as two filled four-sided shapes, a body and a tip, each outlined.
 * The colours are shared constants.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

/**
 * An eraser drawn on a 16 by 16 box, for the eraser tool.
 */
public class RubberIcon implements javax.swing.Icon {
	private static final Color BODY = new Color(230, 120, 140);
	private static final Color TIP = new Color(240, 240, 240);
	private static final Color OUTLINE = new Color(90, 60, 70);

	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			// Translating first lets the polygon coordinates be given relative to the icon's
			// top-left corner.
			g2.translate(x, y);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			Polygon body = new Polygon(new int[] { 6, 13, 15, 8 }, new int[] { 3, 3, 8, 8 }, 4);
			// The tip shares the edge from (6,3) to (8,8) with the body, so the two shapes meet
			// without a gap.
			Polygon tip = new Polygon(new int[] { 1, 6, 8, 3 }, new int[] { 8, 3, 8, 13 }, 4);
			g2.setColor(BODY);
			g2.fill(body);
			g2.setColor(TIP);
			g2.fill(tip);
			// Outlines are drawn after both fills, so neither fill covers an edge.
			g2.setColor(OUTLINE);
			g2.draw(body);
			g2.draw(tip);
		} finally {
			g2.dispose();
		}
	}

	public int getIconWidth() {
		return 16;
	}

	public int getIconHeight() {
		return 16;
	}
}
