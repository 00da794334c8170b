/*
 * Swing icon with a fixed size of 16 by 16 that paints a filled triangle pointing down, grey
 * normally and light grey when its component is disabled.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;

/**
 * The "expanded" toggle of a tree row: a small triangle pointing down, centred in a 16 x 16
 * icon. Rotated a quarter turn it serves as the "collapsed" toggle.
 */
public class ExpandIcon2 implements javax.swing.Icon {
	private static final int SIZE = 16;
	private static final Color COLOR = new Color(96, 96, 96);

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Paints on a copy of the Graphics, so the antialiasing hint and the colour do not leak to
		// the caller; finally disposes of the copy even if painting throws.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			Path2D.Float triangle = new Path2D.Float();
			// The points (4,6), (12,6) and (8,11) relative to x and y give an 8-pixel top edge
			// centred at 8, with the tip 5 pixels below it.
			triangle.moveTo(x + 4f, y + 6f);
			triangle.lineTo(x + 12f, y + 6f);
			triangle.lineTo(x + 8f, y + 11f);
			triangle.closePath();
			// A null component is treated as enabled.
			g2.setColor(c != null && !c.isEnabled() ? Color.LIGHT_GRAY : COLOR);
			g2.fill(triangle);
		} finally {
			g2.dispose();
		}
	}

	public int getIconWidth() {
		return SIZE;
	}

	public int getIconHeight() {
		return SIZE;
	}
}
