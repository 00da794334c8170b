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
 * Resizable icon of the eraser tool that removes points: a tilted eraser over a point. Drawn in a 16 by 16 unit design space, scaled uniformly to the icon size.
 */
public class PointEraserIcon implements ResizableIcon {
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
			g2.setColor(new Color(0x555555));
			g2.fill(new Ellipse2D.Double(2, 11, 3, 3));
			AffineTransform at = AffineTransform.getRotateInstance(Math.toRadians(-40), 9, 7);
			Shape eraser = at.createTransformedShape(new RoundRectangle2D.Double(4, 4.5, 10, 5, 1.5, 1.5));
			Shape tip = at.createTransformedShape(new Rectangle2D.Double(4, 4.5, 3.5, 5));
			g2.setColor(new Color(0xF2A7B7));
			g2.fill(eraser);
			g2.setColor(new Color(0xFFFFFF));
			g2.fill(tip);
			g2.setColor(new Color(0x7A3A4A));
			g2.draw(eraser);
		} finally {
			g2.dispose();
		}
	}
}
