/*
 * Paints an 18 by 18 icon of a gradient-filled diamond with two arrows on its left and one on its
 * right, all pointing right. paintIcon scales a copy of the caller's Graphics by the smaller of
 * the width and height ratios and runs the static paintShape, which draws in design units.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.MultipleGradientPaint;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.Deque;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class ExpandIcon3 implements ResizableIcon {
	public static void paintShape(Graphics2D g) {
		Object shape = null;
		float origAlpha = 1.0f;

		Composite _origComposite = g.getComposite();
		if (_origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite =
					(AlphaComposite) _origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		Deque<Object> deque;
		deque = new LinkedList<>();
		GeneralPath path;

		// Diamond spanning x 4.5 to 11.5 and y 5.5 to 12.5, closed so that its outline joins.
		path = new GeneralPath();
		path.moveTo(8.101, 12.5);
		path.lineTo(4.5, 9.0);
		path.lineTo(8.101, 5.5);
		path.lineTo(11.5, 9.0);
		path.closePath();
		// The gradient points are given in a unit square; the transform scales by 7 and moves by
		// (4.5, 5.5) onto the diamond's bounding box, so (0.748, 0.714) lands near (9.74, 10.5).
		// The last stop's color is built with alpha 0, which makes that end transparent.
		g.setPaint(new LinearGradientPaint(
				new Point2D.Double(0.7479599714279175, 0.713729977607727),
				new Point2D.Double(0.1891299933195114, 0.20239000022411346),
				new float[] { 0.0f, 0.4372f, 0.9571f, 1.0f },
				new Color[] { new Color(0x6fb2ea),
							  new Color(0x9074b5eb, true),
							  new Color(0x0b82bcee, true),
							  new Color(0x84bdee, true) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(
										7.0f, 0.0f, 0.0f, 7.0f, 4.5f, 5.5f)));
		g.fill(path);
		// Filling before drawing keeps the 1-unit outline on top of the gradient; the stroke set
		// here is reused for every shaft and arrowhead below.
		g.setPaint(new Color(0x1c80d9));
		g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
									BasicStroke.JOIN_MITER, 4.0f));
		g.draw(path);

		Line2D line;

		line = new Line2D.Float(5.0f, 5.0f, 0.0f, 5.0f);
		// One paint for all three arrows, set once before the first shaft.
		g.setPaint(new Color(0x10101));
		g.draw(line);
		path = new GeneralPath();
		path.moveTo(2.0, 2.5);
		path.lineTo(3.5, 3.749);
		path.lineTo(5.0, 5.0);
		path.lineTo(3.5, 6.25);
		path.lineTo(2.0, 7.5);
		g.draw(path);
		// The lower left arrow has the same shape as the upper one, moved down 8 units.
		g.draw(new Line2D.Float(5.0f, 13.0f, 0.0f, 13.0f));
		path = new GeneralPath();
		path.moveTo(2.0, 10.5);
		path.lineTo(3.5, 11.749);
		path.lineTo(5.0, 13.0);
		path.lineTo(3.5, 14.25);
		path.lineTo(2.0, 15.5);
		g.draw(path);
		// The right arrow's shaft starts 1 unit past the diamond's right tip at x 11.5.
		g.draw(new Line2D.Float(16.5f, 9.0f, 12.5f, 9.0f));
		path = new GeneralPath();
		path.moveTo(14.0, 6.5);
		path.lineTo(15.5, 7.749);
		path.lineTo(17.0, 9.000002);
		path.lineTo(15.5, 10.250002);
		path.lineTo(14.0, 11.500002);
		g.draw(path);
	}

	public static int originX() {
		return 0;
	}

	public static int originY() {
		return 0;
	}

	public static int defaultWidth() {
		return 18;
	}

	public static int defaultHeight() {
		return 18;
	}

	int width = defaultWidth();
	int height = defaultHeight();

	@Override
	public int getIconHeight() {
		return height;
	}

	@Override
	public int getIconWidth() {
		return width;
	}

	@Override
	public void setDimension(Dimension dimension) {
		width = dimension.width;
		height = dimension.height;
	}

	@Override
	public void paintIcon(Component component, Graphics g, int x, int y) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
							RenderingHints.VALUE_ANTIALIAS_ON);
		g2.translate(x, y);
		double xRatio = (double) width / defaultWidth();
		double yRatio = (double) height / defaultHeight();
		double ratio = Math.min(xRatio, yRatio);
		// The clip is applied before scaling, so its bounds are in pixels of the set size, not in
		// design units.
		g2.clipRect(0, 0, width, height);
		g2.scale(ratio, ratio);
		paintShape(g2);
		g2.dispose();
	}
}
