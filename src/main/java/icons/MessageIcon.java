/*
 * Paints a speech bubble in the design space: a rounded box with a tail below its left side,
 * filled and outlined, holding three text lines.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.RoundRectangle2D;

/**
 * Resizable "message" icon: a speech bubble with three text lines, drawn in a 16 by 16 unit
 * design space and scaled uniformly to the icon size.
 */
public class MessageIcon extends DesignSpaceIcon {
	protected void paint(Graphics2D g2) {
		Path2D.Double bubble = new Path2D.Double();
		// The tail is an open subpath: fill closes it, while draw strokes only its two slanted
		// sides.
		bubble.append(new RoundRectangle2D.Double(1, 1.5, 14, 10, 3, 3), false);
		bubble.moveTo(4, 11.5);
		bubble.lineTo(3.5, 15);
		bubble.lineTo(7.5, 11.5);
		g2.setColor(new Color(0xFFF7D6));
		g2.fill(bubble);
		g2.setStroke(new BasicStroke(1f));
		g2.setColor(new Color(0x8A6D1F));
		g2.draw(bubble);
		g2.setColor(new Color(0x6B6B6B));
		for (int i = 0; i < 3; i++) {
			// The lines sit at y 4.5, 7 and 9.5. The last one ends at x 9, so it is shorter than
			// the others.
			double ly = 4.5 + i * 2.5;
			g2.draw(new java.awt.geom.Line2D.Double(3.5, ly, i == 2 ? 9 : 12.5, ly));
		}
	}
}
