package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;

import javax.swing.Icon;

/**
 * Arrow of the button that scrolls a diagrams page's strip of thumbnails one item back (left) (see
 * DiagramItemPanel): a grey triangle pointing left, 16 by 32 pixels.
 */
public class ExpandIcon implements Icon {
	private static final double[] POINTS = new double[] { 11, 3, 11, 29, 4, 16 };

	public int getIconWidth() {
		return 16;
	}

	public int getIconHeight() {
		return 32;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			Path2D.Double arrow = new Path2D.Double();
			arrow.moveTo(x + POINTS[0], y + POINTS[1]);
			arrow.lineTo(x + POINTS[2], y + POINTS[3]);
			arrow.lineTo(x + POINTS[4], y + POINTS[5]);
			arrow.closePath();
			boolean enabled = c == null || c.isEnabled();
			g2.setColor(enabled ? new Color(0x808080) : new Color(0xC8C8C8));
			g2.fill(arrow);
		}
		finally {
			g2.dispose();
		}
	}
}
