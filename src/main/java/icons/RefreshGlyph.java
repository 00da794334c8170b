/*
 * Strokes a 270-degree arc in the accent colour, leaving the top-right quarter open, and fills a
 * right-pointing triangle at its top.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A circular arrow, for the refresh button.
 */
public class RefreshGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		g.setColor(ACCENT);
		g.setStroke(new java.awt.BasicStroke(2f));
		g.drawArc(2, 2, 12, 12, 90, 270);
		g.fillPolygon(new int[] { 8, 13, 8 }, new int[] { 0, 3, 6 }, 3);
	}
}
