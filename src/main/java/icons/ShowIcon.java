/*
 * Paints a fixed 16 by 24 icon: a rounded translucent tab with two left-pointing chevrons drawn
 * side by side at its vertical middle.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;
import java.awt.geom.RoundRectangle2D;

import javax.swing.Icon;

/**
 * The handle that shows the action bar: a small half-transparent tab with a double chevron
 * pointing left, where the bar slides in from.
 */
public class ShowIcon implements Icon {

	private static final int WIDTH = 16;
	private static final int HEIGHT = 24;
	private static final Color TAB = new Color(80, 80, 80, 140);
	private static final Color ARROW = new Color(255, 255, 255, 230);

	@Override
	public int getIconWidth() {
		return WIDTH;
	}

	@Override
	public int getIconHeight() {
		return HEIGHT;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Drawing happens on a copy of the graphics, so the antialias hint, color and stroke set
		// here never reach the caller's context.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setColor(TAB);
			// The 6 by 6 arc rounds the tab's corners.
			g2.fill(new RoundRectangle2D.Float(x, y, WIDTH, HEIGHT, 6, 6));
			g2.setColor(ARROW);
			g2.setStroke(new BasicStroke(1.6f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
			// The vertical centre of the tab; with HEIGHT 24 this is y + 12.
			float mid = y + HEIGHT / 2f;
			for (int i = 0; i < 2; i++) {
				// Chevron tips sit at x + 4 and x + 8; each chevron reaches 4 to the right, so
				// together they span x + 4 to x + 12 of the 16-pixel width.
				float tip = x + 4 + i * 4;
				GeneralPath chevron = new GeneralPath();
				// Each chevron runs from 4 above the middle, to its tip, and back out to 4 below.
				chevron.moveTo(tip + 4, mid - 4);
				chevron.lineTo(tip, mid);
				chevron.lineTo(tip + 4, mid + 4);
				g2.draw(chevron);
			}
		} finally {
			g2.dispose();
		}
	}
}
