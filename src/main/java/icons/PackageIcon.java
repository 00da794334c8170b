/*
 * Paints a package glyph from two rectangles in design units.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.*;

/**
 * Resizable UML package icon: a folder-like box with a tab. Drawn in a 16 by 16 unit design space, scaled uniformly to the icon size.
 */
public class PackageIcon extends DesignSpaceIcon {
	protected void paint(Graphics2D g2) {
		// The tab spans x 1.5 to 7.5 and ends at y 5.5, exactly where the body starts, so it sits
		// on the body's top left.
		Shape tab = new Rectangle2D.Double(1.5, 2.5, 6, 3);
		Shape body = new Rectangle2D.Double(1.5, 5.5, 13, 8);
		g2.setColor(new Color(0xF4E3A8));
		g2.fill(tab);
		// Both shapes are filled before either is outlined, so neither fill covers an outline.
		g2.fill(body);
		g2.setColor(new Color(0x8C6D1F));
		g2.draw(tab);
		g2.draw(body);
	}
}
