/*
 * Paints a red horseshoe magnet with grey pole tips in a fixed 16 by 16 box. It draws the upper
 * half-circle arc, two red legs down from y 7 to 11, and then grey tips from 11 to 14, all with a
 * 3-pixel butt-capped stroke.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * A horseshoe magnet drawn on a 16 by 16 box, for the magnet tool.
 */
public class MagnetIcon implements javax.swing.Icon {
	private static final Color BODY = new Color(200, 40, 40);
	private static final Color POLES = new Color(200, 200, 200);

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Drawing works on a copy, so the translation, hints and stroke never reach the caller's
		// Graphics; the finally disposes the copy even if a draw call throws.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.translate(x, y);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setStroke(new BasicStroke(3f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND));
			g2.setColor(BODY);
			g2.drawArc(3, 2, 10, 10, 0, 180);
			g2.drawLine(4, 7, 4, 11);
			g2.drawLine(12, 7, 12, 11);
			g2.setColor(POLES);
			g2.drawLine(4, 11, 4, 14);
			g2.drawLine(12, 11, 12, 14);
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
