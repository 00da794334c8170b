package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Resizable icon of the add commands: a plus in a green disc. Drawn in a 16 by 16 unit design
 * space, scaled uniformly to the icon size.
 */
public class AddIcon implements ResizableIcon {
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
		} finally {
			g2.dispose();
		}
	}
}
