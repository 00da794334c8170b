/*
 * Draws a 16 by 16 triangle that points down while the given ClipSuppressPanel is visible and
 * right while it is hidden. A light grey copy one pixel lower acts as a shadow under a dark blue
 * copy. Antialiasing is switched on for drawing and restored afterwards.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

class TriangleIcon3 implements Icon {

	private ClipSuppressPanel source;

	public TriangleIcon3(ClipSuppressPanel _source) {
		this.source = _source;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {

		int width = 8;
		int height = 8;

		Object oldAntialiasing = null;
		if (g instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) g;
			oldAntialiasing = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		}

		// The 8 by 8 shape is centred by offsetting (16 - 8) / 2 = 4 pixels on each axis; the
		// final translate undoes this so the caller's Graphics is left where it was.
		g.translate(x + (16 - width) / 2, y + (16 - height) / 2);

		int[] xlist;
		int[] ylist;

		if (source.isVisible()) {
			xlist = new int[] { 0, width, width / 2 };
			ylist = new int[] { 1, 1, height };
		}
		else {
			xlist = new int[] { 0, width, 0 };
			ylist = new int[] { 0, height / 2, height };
		}

		g.translate(0, 1);
		g.setColor(Color.LIGHT_GRAY);
		g.fillPolygon(xlist, ylist, xlist.length);

		g.translate(0, -1);
		g.setColor(new Color(50, 66, 118));
		g.fillPolygon(xlist, ylist, xlist.length);

		g.translate(-(x + (16 - width) / 2), -(y + (16 - height) / 2));

		if (g instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) g;
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAntialiasing);
		}
	}

	@Override
	public int getIconWidth() {
		return 16;
	}

	@Override
	public int getIconHeight() {
		return 16;
	}
}
