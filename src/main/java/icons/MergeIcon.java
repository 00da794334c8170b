package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.*;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Resizable merge icon: two branches joining into one line with an arrow. Drawn in a 16 by 16 unit design space, scaled uniformly to the icon size.
 */
public class MergeIcon implements ResizableIcon {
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
			g2.setColor(new Color(0x2F6DB5));
			g2.setStroke(new BasicStroke(1.6f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
			g2.draw(new Line2D.Double(3, 2, 3, 14));
			Path2D.Double branch = new Path2D.Double();
			branch.moveTo(12, 2);
			branch.curveTo(12, 7, 3, 7, 3, 10);
			g2.draw(branch);
			Path2D.Double head = new Path2D.Double();
			head.moveTo(1, 12);
			head.lineTo(3, 14.5);
			head.lineTo(5, 12);
			g2.draw(head);
		} finally {
			g2.dispose();
		}
	}
}
