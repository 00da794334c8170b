package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Arc2D;
import java.awt.geom.Path2D;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Resizable icon of the refresh commands: a circular arrow. Drawn in a 16 by 16 unit design
 * space, scaled uniformly to the icon size.
 */
public class RefreshIcon implements ResizableIcon {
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
			g2.setColor(new Color(0x2F6FB3));
			g2.setStroke(new BasicStroke(1.8f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
			// Three quarters of a circle, open at the top right, where the arrow head sits.
			g2.draw(new Arc2D.Double(2.5, 2.5, 11, 11, 60, 280, Arc2D.OPEN));
			Path2D head = new Path2D.Double();
			head.moveTo(10.2, 1.2);
			head.lineTo(14.2, 3.6);
			head.lineTo(10.4, 6.4);
			head.closePath();
			g2.fill(head);
		} finally {
			g2.dispose();
		}
	}
}
