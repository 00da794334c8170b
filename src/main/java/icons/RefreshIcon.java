/*
 * Strokes an open arc with a round-capped 1.8-unit pen in a fixed colour, then fills a triangular
 * head at the arc's upper end, pointing right.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;
import java.awt.geom.Path2D;

/**
 * Resizable icon of the refresh commands: a circular arrow. Drawn in a 16 by 16 unit design
 * space, scaled uniformly to the icon size.
 */
public class RefreshIcon extends DesignSpaceIcon {
	protected void paint(Graphics2D g2) {
		g2.setColor(new Color(0x2F6FB3));
		g2.setStroke(new BasicStroke(1.8f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		// Three quarters of a circle, open at the top right, where the arrow head sits.
		g2.draw(new Arc2D.Double(2.5, 2.5, 11, 11, 60, 280, Arc2D.OPEN));
		// The three points surround the arc's 60-degree start, near (10.8, 3.2), so the head caps
		// that end of the line.
		Path2D head = new Path2D.Double();
		head.moveTo(10.2, 1.2);
		head.lineTo(14.2, 3.6);
		head.lineTo(10.4, 6.4);
		head.closePath();
		g2.fill(head);
	}
}
