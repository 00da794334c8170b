/*
 * Saves the graphics' colour, stroke and antialias hint, paints, and restores all three in a
 * finally block, so the caller's context is unchanged afterwards.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Arc2D;

/**
 * Paints a busy indicator (a turning arc on a filled background) in place of content that is
 * still loading. The arc's angle follows the clock, so each repaint shows it turned further.
 */
public final class BusyPainter {
	private BusyPainter() {
	}

	/**
	 * @param lineWidth the arc's stroke width at zoom 1
	 */
	public static void paint(Graphics2D g, int width, int height, double zoom, int lineWidth, Color foreground, Color background) {
		Color oldColor = g.getColor();
		Stroke oldStroke = g.getStroke();
		Object oldAntialias = g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		try {
			g.setColor(background);
			g.fillRect(0, 0, width, height);
			// The arc's square is a third of the shorter side, centred; e.g. 90 by 60 gives a
			// 20-pixel square at (35,20). With no positive size, only the background is filled.
			double size = Math.min(width, height) / 3.0;
			if (size > 0) {
				// Milliseconds divided by 5, modulo 360: the start angle makes a full turn every
				// 1.8 seconds, and negating it turns the arc clockwise.
				int start = (int) (System.currentTimeMillis() / 5 % 360);
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				// The stroke scales with zoom; e.g. a line width of 3 at zoom 2 draws 6 wide.
				g.setStroke(new BasicStroke((float) (lineWidth * zoom), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
				g.setColor(foreground);
				g.draw(new Arc2D.Double((width - size) / 2.0, (height - size) / 2.0, size, size, -start, 270, Arc2D.OPEN));
			}
		} finally {
			g.setColor(oldColor);
			g.setStroke(oldStroke);
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAntialias);
		}
	}
}
