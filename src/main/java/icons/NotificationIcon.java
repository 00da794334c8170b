/*
 * Paints a bell in the 16 by 16 design space that DesignSpaceIcon scales: a body closed along its
 * bottom edge at y 12, filled and then outlined, and a small clapper ellipse below it.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.RoundRectangle2D;

/**
 * Resizable "notification" icon: a bell, drawn in a 16 by 16 unit
 * design space and scaled uniformly to the icon size.
 */
public class NotificationIcon extends DesignSpaceIcon {
	protected void paint(Graphics2D g2) {
		Path2D.Double bell = new Path2D.Double();
		bell.moveTo(3, 12);
		bell.curveTo(4.5, 10.5, 4, 8, 4, 6.5);
		bell.curveTo(4, 3.8, 5.8, 2, 8, 2);
		bell.curveTo(10.2, 2, 12, 3.8, 12, 6.5);
		bell.curveTo(12, 8, 11.5, 10.5, 13, 12);
		bell.closePath();
		// The body is filled before it is outlined so that the fill does not cover the inner half
		// of the 1 unit stroke.
		g2.setColor(new Color(0xFFE08A));
		g2.fill(bell);
		g2.setStroke(new BasicStroke(1f));
		g2.setColor(new Color(0x8A6D1F));
		g2.draw(bell);
		// The clapper reuses the outline color set above and spans x 6.5 to 9.5 and y 12.5 to 15.
		g2.fill(new java.awt.geom.Ellipse2D.Double(6.5, 12.5, 3, 2.5));
	}
}
