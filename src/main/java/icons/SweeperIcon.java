/*
 * Fixed 16 by 16 icon: a brown diagonal handle, and four yellow bristle strokes fanning out from
 * its lower end, painted with round caps on a copy of the graphics that is disposed afterwards.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * A broom drawn on a 16 by 16 box, for the sweeper tool.
 */
public class SweeperIcon implements javax.swing.Icon {
	private static final Color HANDLE = new Color(140, 90, 40);
	private static final Color BRISTLES = new Color(210, 170, 60);

	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.translate(x, y);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setStroke(new BasicStroke(1.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
			g2.setColor(HANDLE);
			// The handle runs from the top right down to (7, 9), where the bristles start.
			g2.drawLine(13, 2, 7, 9);
			g2.setColor(BRISTLES);
			for (int i = 0; i < 4; i++) {
				// End points at x 2, 4, 6 and 8 along y 14 spread the bristles apart.
				g2.drawLine(7, 9, 2 + i * 2, 14);
			}
		} finally {
			// Placed in finally so the copy is freed even if painting throws.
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
