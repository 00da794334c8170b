/*
 * Fills the tab and the body first and then outlines them, so the outlines stay on top of the
 * fill. The fork mark is then drawn inside the body as four line segments in the outline colour.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.*;

/**
 * Resizable UML subsystem icon: a package box marked with the subsystem fork. Drawn in a 16 by 16 unit design space, scaled uniformly to the icon size.
 */
public class SubsystemIcon extends DesignSpaceIcon {
	protected void paint(Graphics2D g2) {
		Shape tab = new Rectangle2D.Double(1.5, 2.5, 6, 3);
		Shape body = new Rectangle2D.Double(1.5, 5.5, 13, 8);
		g2.setColor(new Color(0xDCE8F7));
		g2.fill(tab);
		g2.fill(body);
		g2.setColor(new Color(0x3E5F8A));
		g2.draw(tab);
		g2.draw(body);
		// The fork: a stem at x 10 from y 7.5 to 9.5, a crossbar from x 8.5 to 11.5, and two legs
		// from the crossbar ends down to y 11.5.
		g2.draw(new Line2D.Double(10, 7.5, 10, 9.5));
		g2.draw(new Line2D.Double(8.5, 9.5, 11.5, 9.5));
		g2.draw(new Line2D.Double(8.5, 9.5, 8.5, 11.5));
		g2.draw(new Line2D.Double(11.5, 9.5, 11.5, 11.5));
	}
}
