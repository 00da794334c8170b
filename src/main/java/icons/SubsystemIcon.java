package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.*;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Resizable UML subsystem icon: a package box marked with the subsystem fork. Drawn in a 16 by 16 unit design space, scaled uniformly to the icon size.
 */
public class SubsystemIcon implements ResizableIcon {
	private int width = 16;
	private int height = 16;

	public void setDimension(Dimension dimension) {
		width = dimension.width;
		height = dimension.height;
	}

	public int getIconWidth() {
		return width;
	}

	public int getIconHeight() {
		return height;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			double scale = Math.min(width, height) / 16.0;
			g2.translate(x + (width - 16 * scale) / 2, y + (height - 16 * scale) / 2);
			g2.scale(scale, scale);
			g2.setStroke(new BasicStroke(1f));
			Shape tab = new Rectangle2D.Double(1.5, 2.5, 6, 3);
			Shape body = new Rectangle2D.Double(1.5, 5.5, 13, 8);
			g2.setColor(new Color(0xDCE8F7));
			g2.fill(tab);
			g2.fill(body);
			g2.setColor(new Color(0x3E5F8A));
			g2.draw(tab);
			g2.draw(body);
			g2.draw(new Line2D.Double(10, 7.5, 10, 9.5));
			g2.draw(new Line2D.Double(8.5, 9.5, 11.5, 9.5));
			g2.draw(new Line2D.Double(8.5, 9.5, 8.5, 11.5));
			g2.draw(new Line2D.Double(11.5, 9.5, 11.5, 11.5));
		} finally {
			g2.dispose();
		}
	}
}
