/*
 * Draws a filled disc with a darker outline, then a white plus with round caps.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

/**
 * Resizable icon of the add commands: a plus in a green disc. Drawn in a 16 by 16 unit design
 * space, scaled uniformly to the icon size.
 */
public class AddIcon extends DesignSpaceIcon {
	protected void paint(Graphics2D g2) {
		// The disc is centred on 8, 8 with a radius of 6.5, so the plus arms, from 4.5 to 11.5,
		// reach 3.5 units from its centre.
		Ellipse2D disc = new Ellipse2D.Double(1.5, 1.5, 13, 13);
		g2.setColor(new Color(0x4CAF50));
		g2.fill(disc);
		g2.setColor(new Color(0x2E7D32));
		g2.setStroke(new BasicStroke(1f));
		g2.draw(disc);
		g2.setColor(Color.WHITE);
		g2.setStroke(new BasicStroke(2f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g2.draw(new Line2D.Double(8, 4.5, 8, 11.5));
		g2.draw(new Line2D.Double(4.5, 8, 11.5, 8));
	}
}
