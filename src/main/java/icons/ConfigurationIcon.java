/*
 * Draws a toothed gear as a Flamingo resizable icon. setDimension stores the size, and paintIcon
 * builds the gear shape in fixed 50-unit space. It then scales that shape uniformly to fit the
 * stored size, fills it and outlines it. Subclasses change only the two colour methods, which
 * paintIcon reads on every paint.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/** A gear (configuration) drawn in 50 by 50 units and scaled to the icon's size. */
public class ConfigurationIcon implements ResizableIcon {
	private static final int TEETH = 8;

	/**
	 * Icons start at the default 50 by 50 until setDimension gives them another size.
	 */
	int width = getDefaultWidth();
	int height = getDefaultHeight();

	public static int getDefaultWidth() {
		return 50;
	}

	public static int getDefaultHeight() {
		return 50;
	}

	/** Fill and outline colours of the gear. */
	protected Color getFillColor() {
		return new Color(0x9fb8d0);
	}

	protected Color getLineColor() {
		return new Color(0x4a5b6e);
	}

	/** The gear: a toothed wheel around a hole, centred at (25, 25). */
	static Area createGear() {
		GeneralPath outline = new GeneralPath();
		double outer = 22;
		double inner = 16;
		// Walks 32 points, 11.25 degrees apart, in groups of four per tooth. Steps 0 and 1 of each
		// group sit on the outer radius 22 and steps 2 and 3 on the inner radius 16, so each tooth
		// and each gap spans two steps.
		for (int i = 0; i < TEETH * 4; i++) {
			double angle = Math.PI * 2 * i / (TEETH * 4);
			double radius = (i % 4 == 0 || i % 4 == 1) ? outer : inner;
			double px = 25 + radius * Math.cos(angle);
			double py = 25 + radius * Math.sin(angle);
			if (i == 0) {
				outline.moveTo(px, py);
			}
			else {
				outline.lineTo(px, py);
			}
		}
		outline.closePath();
		Area gear = new Area(outline);
		// Cuts a hole of radius 8 (a 16-unit circle whose corner is at 17,17) centred at 25,25.
		gear.subtract(new Area(new Ellipse2D.Double(17, 17, 16, 16)));
		return gear;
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
		Graphics2D g2d = (Graphics2D) g.create();
		try {
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2d.translate(x, y);
			// Uses the smaller of the two ratios so the gear keeps its shape. A 32 by 24 icon
			// scales by 0.48, and the gear then spans 24 pixels and is not centred in the extra
			// width.
			double scale = Math.min(width / (double) getDefaultWidth(), height / (double) getDefaultHeight());
			// The clip is set before scaling, so it bounds the icon's pixel size rather than the
			// 50-unit drawing space.
			g2d.clipRect(0, 0, width, height);
			g2d.scale(scale, scale);
			Area gear = createGear();
			g2d.setPaint(getFillColor());
			g2d.fill(gear);
			g2d.setPaint(getLineColor());
			// The stroke width is in 50-unit space, so after scaling the outline thins with the
			// icon; at 0.48 it is about one pixel.
			g2d.setStroke(new BasicStroke(2f));
			g2d.draw(gear);
		}
		finally {
			// Disposing the copy keeps the translation, scale, clip and hints from reaching the
			// caller's Graphics.
			g2d.dispose();
		}
	}
}
