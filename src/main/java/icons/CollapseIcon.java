/*
 * Draws a filled, antialiased triangle from six coordinates, greyed when its component is
 * disabled. The no-argument constructor gives the right-pointing arrow; subclasses can pass other
 * corners for other directions.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;

import javax.swing.Icon;

/**
 * Arrow of the button that scrolls a diagrams page's strip of thumbnails one item on (right) (see
 * DiagramItemPanel): a grey triangle pointing right, 16 by 32 pixels.
 */
public class CollapseIcon implements Icon {
	private final double[] points;

	public CollapseIcon() {
		// Corners (5,3) and (5,29) form the upright back edge, (12,16) the tip at mid-height, so
		// it points right.
		this(new double[] { 5, 3, 5, 29, 12, 16 });
	}

	/** The triangle's three corners as x, y pairs, relative to the icon's origin. */
	protected CollapseIcon(double[] points) {
		// The array is read at indices 0 to 5, so it needs at least six values.
		this.points = points;
	}

	public int getIconWidth() {
		return 16;
	}

	public int getIconHeight() {
		return 32;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Works on a copy so the antialiasing hint and colour don't leak into the caller's
		// Graphics.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			Path2D.Double arrow = new Path2D.Double();
			arrow.moveTo(x + points[0], y + points[1]);
			arrow.lineTo(x + points[2], y + points[3]);
			arrow.lineTo(x + points[4], y + points[5]);
			arrow.closePath();
			// With no component the arrow is painted as enabled.
			boolean enabled = c == null || c.isEnabled();
			g2.setColor(enabled ? new Color(0x808080) : new Color(0xC8C8C8));
			g2.fill(arrow);
		}
		finally {
			g2.dispose();
		}
	}
}
