/*
 * Paints a 50 by 50 icon. On the right is a gradient panel behind a black divider; on the left is
 * a framed gradient square with a faint highlight, below a right-pointing arrow. paintShape reads
 * the caller's alpha first so that its translucent layer is scaled by it, and paintIcon scales a
 * copy of the caller's Graphics to the set size before running paintShape on it.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Deque;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class GradientBarIcon implements ResizableIcon {
	public static void paintShape(Graphics2D g) {
		Object shape = null;
		float origAlpha = 1.0f;

		// origAlpha takes the current alpha only from a SRC_OVER AlphaComposite and stays 1.0
		// otherwise; the highlight and the later reset both multiply by it.
		java.awt.Composite _origComposite = g.getComposite();
		if (_origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite =
					(AlphaComposite) _origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		Deque<Object> deque;
		deque = new LinkedList<>();
		Rectangle2D rect;

		rect = new Rectangle2D.Double(19.312000274658203, 0.0,
				30.687999725341797, 50.0);
		// The transform maps x to -x - 853.25, so the start lands at x 50 and the end at x 19.312.
		// The first color sits at the panel's right edge and the second at its left.
		g.setPaint(new LinearGradientPaint(
				new Point2D.Double(-903.25, 1069.0),
				new Point2D.Double(-872.56201171875, 1069.0),
				new float[] { 0.0f, 1.0f },
				new Color[] { new Color(0xf8f8f9), new Color(0xcfe4f8) },
				java.awt.MultipleGradientPaint.CycleMethod.NO_CYCLE,
				java.awt.MultipleGradientPaint.ColorSpaceType.SRGB,
				new java.awt.geom.AffineTransform(-1.0f, 0.0f, 0.0f, 1.0f,
												  -853.25f, -1044.0f)));
		g.fill(rect);

		// The divider is 2.229 wide and ends exactly where the panel starts, at x 19.312.
		rect = new Rectangle2D.Double(17.08300018310547, 0.0, 2.2290000915527344,
				50.0);
		g.setPaint(Color.BLACK);
		g.fill(rect);

		rect = new Rectangle2D.Double(3.431999921798706, 26.009000778198242,
				14.880000114440918, 15.812000274658203);
		// Mapping x to x - 948.5 and y to -y - 953 places the gradient from x 3.43 to 18.31 at y
		// 33.91, a left-to-right ramp across the square.
		g.setPaint(new LinearGradientPaint(
				new Point2D.Double(951.9315795898438, -986.9146118164062),
				new Point2D.Double(966.8125, -986.9146118164062),
				new float[] { 0.0f, 1.0f },
				new Color[] { new Color(0x67a8dc), new Color(0x3e86c6) },
				java.awt.MultipleGradientPaint.CycleMethod.NO_CYCLE,
				java.awt.MultipleGradientPaint.ColorSpaceType.SRGB,
				new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, -1.0f,
												  -948.5f, -953.0f)));
		g.fill(rect);
		g.setPaint(new Color(0x1089f7));
		g.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT,
									BasicStroke.JOIN_MITER, 4.0f));
		g.draw(rect);
		// The highlight is drawn at 40 percent of the caller's alpha; with a caller alpha of 0.5
		// it paints at 0.2.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
												  (0.4f * origAlpha)));

		// Inset slightly inside the square; its gradient runs diagonally from (4.38, 27.42) to
		// (16.18, 39.22), fading from white to transparent.
		rect = new Rectangle2D.Double(3.631999969482422, 26.222999572753906,
				14.479000091552734, 15.385000228881836);
		g.setPaint(new LinearGradientPaint(
				new Point2D.Double(952.8798828125, -980.423828125),
				new Point2D.Double(964.6788940429688, -992.2227172851562),
				new float[] { 0.0f, 1.0f },
				new Color[] { Color.WHITE, new Color(0xffffff, true) },
				java.awt.MultipleGradientPaint.CycleMethod.NO_CYCLE,
				java.awt.MultipleGradientPaint.ColorSpaceType.SRGB,
				new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, -1.0f,
												  -948.5f, -953.0f)));
		g.fill(rect);
		// Back to the caller's alpha, so the second panel pass and the arrow paint at that alpha.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
												  (1.0f * origAlpha)));

		// Second pass over the right panel. Its first color has alpha 0, so this diagonal ramp
		// from (27.64, 11.76) to (47.56, 49.34) only tints toward the lower right over the first
		// gradient.
		rect = new Rectangle2D.Double(19.312000274658203, 0.0,
				30.687999725341797, 50.0);
		g.setPaint(new LinearGradientPaint(
				new Point2D.Double(976.1376953125, -964.7578125),
				new Point2D.Double(996.0551147460938, -1002.3413696289062),
				new float[] { 0.0f, 1.0f },
				new Color[] { new Color(0xf8f8f9, true),
							  new Color(0xcfe4f8) },
				java.awt.MultipleGradientPaint.CycleMethod.NO_CYCLE,
				java.awt.MultipleGradientPaint.ColorSpaceType.SRGB,
				new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, -1.0f,
												  -948.5f, -953.0f)));
		g.fill(rect);

		Line2D line;

		line = new Line2D.Float(16.107f, 15.5f, 0.0f, 15.5f);
		// The shaft is 3 units wide; the 4-unit chevron that follows has its tip at (15.362,
		// 15.299).
		g.setPaint(new Color(0x10101));
		g.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT,
									BasicStroke.JOIN_MITER, 4.0f));
		g.draw(line);

		GeneralPath path;

		path = new GeneralPath();
		path.moveTo(7.691, 7.75);
		path.lineTo(15.362, 15.299);
		path.lineTo(7.691, 23.25);
		g.setStroke(
				new BasicStroke(4.0f, BasicStroke.CAP_BUTT,
								BasicStroke.JOIN_MITER, 4.0f));
		g.draw(path);
	}

	public static int originX() {
		return 0;
	}

	public static int originY() {
		return 0;
	}

	public static int defaultWidth() {
		return 50;
	}

	public static int defaultHeight() {
		return 50;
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
		g2.clipRect(0, 0, width, height);
		g2.scale(ratio, ratio);
		paintShape(g2);
		g2.dispose();
	}
}
