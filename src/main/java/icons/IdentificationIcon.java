/*
 * A Flamingo ResizableIcon that draws a card in a fixed 50 by 50 unit space. Colours come from two
 * overridable hooks, and paintIcon scales the drawing to the size last given by setDimension.
 */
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
import java.awt.geom.RoundRectangle2D;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/** An identity card (a portrait and text lines) drawn in 50 by 50 units and scaled to the icon's size. */
public class IdentificationIcon implements ResizableIcon {

	/**
	 * The size starts at the 50 by 50 default until setDimension replaces it.
	 */
	int width = getDefaultWidth();
	int height = getDefaultHeight();

	public static int getDefaultWidth() {
		return 50;
	}

	public static int getDefaultHeight() {
		return 50;
	}

	/** Fill and outline colours of the card. */
	protected Color getFillColor() {
		return new Color(0xf3deb0);
	}

	protected Color getLineColor() {
		return new Color(0x6e5a2e);
	}

	@Override
	public int getIconWidth() {
		return width;
	}

	@Override
	public int getIconHeight() {
		return height;
	}

	@Override
	public void setDimension(Dimension dim) {
		width = dim.width;
		height = dim.height;
	}

	@Override
	public void paintIcon(Component component, Graphics g, int x, int y) {
		// Drawing happens on a copy of the Graphics, so the translate, clip, scale and hints do
		// not leak to the caller; the copy is disposed in finally.
		Graphics2D g2d = (Graphics2D) g.create();
		try {
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2d.translate(x, y);
			// The smaller ratio is used so the card keeps its shape. Example: a 32 by 24 icon
			// gives min(0.64, 0.48) = 0.48, so the drawing takes 24 by 24 at the top left.
			double scale = Math.min(width / (double) getDefaultWidth(), height / (double) getDefaultHeight());
			// The clip is set before scaling, so it is in pixels and limits painting to the icon's
			// own area.
			g2d.clipRect(0, 0, width, height);
			g2d.scale(scale, scale);
			RoundRectangle2D card = new RoundRectangle2D.Double(4, 10, 42, 30, 6, 6);
			g2d.setPaint(getFillColor());
			g2d.fill(card);
			g2d.setPaint(getLineColor());
			// The stroke is set after scaling, so its width of 2 units also scales; the lines and
			// outline below use it.
			g2d.setStroke(new BasicStroke(2f));
			g2d.draw(card);
			// the portrait: head and shoulders
			g2d.fill(new Ellipse2D.Double(11, 16, 9, 9));
			g2d.fill(new Ellipse2D.Double(8, 26, 15, 14));
			// the text lines
			g2d.draw(new Line2D.Double(27, 19, 40, 19));
			g2d.draw(new Line2D.Double(27, 25, 40, 25));
			g2d.draw(new Line2D.Double(27, 31, 36, 31));
		}
		finally {
			g2d.dispose();
		}
	}
}
