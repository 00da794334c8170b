/*
 * Paints a blue rounded rectangle as a Flamingo ResizableIcon, with a matching outline, a
 * white-to-clear highlight over the whole body and a dark bar near the top left. paintContent
 * draws in a 50 by 50 space, and paintIcon translates, clips and scales that space uniformly to
 * the size given to setDimension. The highlight's alpha is the caller's alpha times 0.2, and the
 * factor is divided back out before the bar is drawn, so the body and the bar use the caller's
 * alpha.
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
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;
import java.util.List;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class KeyboardIcon implements ResizableIcon {

	public static void paintContent(Graphics2D g2) {
		Shape shape = null;

		// The caller's alpha is taken only from a SRC_OVER AlphaComposite; any other composite
		// counts as 1.0.
		float origAlpha = 1.0f;
		Composite origComposite = g2.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		// alpha carries the current layer's opacity. It starts at the caller's value and is scaled
		// down and back up around the highlight.
		float alpha = origAlpha;
		List<Shape> shapes = new LinkedList<Shape>();

		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(2.219, 34.563);
		((GeneralPath) shape).curveTo(2.219, 39.534, 6.248,
				43.563, 11.219, 43.563);
		((GeneralPath) shape).lineTo(38.656998, 43.563);
		((GeneralPath) shape).curveTo(43.628, 43.563, 47.656998,
				39.534, 47.656998, 34.563);
		((GeneralPath) shape).lineTo(47.656998, 14.589);
		((GeneralPath) shape).curveTo(47.656998, 9.618, 43.628,
				5.5889997, 38.656998, 5.5889997);
		((GeneralPath) shape).lineTo(11.219, 5.5889997);
		((GeneralPath) shape).curveTo(6.2479997, 5.5889997, 2.2189999,
				9.618, 2.2189999, 14.589);
		((GeneralPath) shape).lineTo(2.2189999, 34.563);
		((GeneralPath) shape).closePath();
		// The flip transform maps x to x - 1510.5 and y to -y - 1735, so the gradient runs
		// horizontally from x 2.219 to 47.656 at y 24.576, across the body's full width.
		g2.setPaint(new LinearGradientPaint(new Point2D.Double(1512.71875,
				-1759.576171875), new Point2D.Double(1558.15625, -1759.576171875),
				new float[] { 0.0f, 1.0f }, new Color[] {
						new Color(0x68A7DB), new Color(0x3E86C7) }, MultipleGradientPaint.CycleMethod.NO_CYCLE,
						MultipleGradientPaint.ColorSpaceType.SRGB,
						new AffineTransform(1.0f, 0.0f, 0.0f, -1.0f, -1510.5f,
								-1735.0f)));
		g2.fill(shape);
		// The outline uses a fresh path with the same coordinates as the fill, so the fill and the
		// stroke share one edge.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(2.219, 34.563);
		((GeneralPath) shape).curveTo(2.219, 39.534, 6.248,
				43.563, 11.219, 43.563);
		((GeneralPath) shape).lineTo(38.656998, 43.563);
		((GeneralPath) shape).curveTo(43.628, 43.563, 47.656998,
				39.534, 47.656998, 34.563);
		((GeneralPath) shape).lineTo(47.656998, 14.589);
		((GeneralPath) shape).curveTo(47.656998, 9.618, 43.628,
				5.5889997, 38.656998, 5.5889997);
		((GeneralPath) shape).lineTo(11.219, 5.5889997);
		((GeneralPath) shape).curveTo(6.2479997, 5.5889997, 2.2189999,
				9.618, 2.2189999, 14.589);
		((GeneralPath) shape).lineTo(2.2189999, 34.563);
		((GeneralPath) shape).closePath();
		g2.setPaint(new Color(0x4480C2));
		// With a 3-unit stroke, 1.5 units fall outside each edge, e.g. the right edge at 47.657
		// reaches about 49.16, inside the 50-unit box.
		g2.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g2.draw(shape);

		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				0.2f * alpha));
		// origAlpha takes the current alpha and alpha becomes 0.2 times it, e.g. 1.0 gives 0.2;
		// the next composite uses that value for the highlight.
		origAlpha = alpha;
		alpha = origAlpha * 0.2f;
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				1.0f * alpha));
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(2.218, 34.563);
		((GeneralPath) shape).curveTo(2.218, 39.534, 6.2469997,
				43.563, 11.218, 43.563);
		((GeneralPath) shape).lineTo(38.656, 43.563);
		((GeneralPath) shape).curveTo(43.627, 43.563, 47.656,
				39.534, 47.656, 34.563);
		((GeneralPath) shape).lineTo(47.656, 14.589);
		((GeneralPath) shape).curveTo(47.656, 9.618, 43.627,
				5.5889997, 38.656, 5.5889997);
		((GeneralPath) shape).lineTo(11.218, 5.5889997);
		((GeneralPath) shape).curveTo(6.247, 5.5889997, 2.2180004,
				9.618, 2.2180004, 14.589);
		((GeneralPath) shape).lineTo(2.2180004, 34.563);
		((GeneralPath) shape).closePath();
		// Same mapping as the body gradient, so the highlight fades from opaque white at the
		// body's left edge to transparent white at its right edge.
		g2.setPaint(new LinearGradientPaint(new Point2D.Double(1512.7177734375,
				-1759.576171875), new Point2D.Double(1558.15625, -1759.576171875),
				new float[] { 0.0f, 1.0f }, new Color[] {
						Color.WHITE, new Color(0xFFFFFF, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE,
						MultipleGradientPaint.ColorSpaceType.SRGB,
						new AffineTransform(1.0f, 0.0f, 0.0f, -1.0f, -1510.5f,
								-1735.0f)));
		g2.fill(shape);
		// The 0.2 is divided back out, e.g. 0.1 / 0.2 returns 0.5, up to float rounding. The
		// Graphics composite is set back to that value as well.
		alpha = alpha / 0.2f;
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));

		// The bar spans x 9.113 to 25.0 and y 11.584 to 15.565 and is drawn at the restored alpha,
		// on top of the highlight.
		Rectangle2D.Double rect = new java.awt.geom.Rectangle2D.Double(9.11299991607666,
				11.583999633789062, 15.88700008392334, 3.9809999465942383);
		g2.setPaint(new Color(0x48433C));
		g2.fill(rect);

	}

	public static int getOriginX() {
		return 0;
	}

	public static int getOriginY() {
		return 0;
	}

	public static int getDefaultWidth() {
		return 50;
	}

	public static int getDefaultHeight() {
		return 50;
	}

	int width;
	int height;

	public KeyboardIcon() {
		this.width = getDefaultWidth();
		this.height = getDefaultHeight();
	}

	@Override
	public int getIconHeight() {
		return height;
	}

	@Override
	public int getIconWidth() {
		// Reports the requested width even when the height limits the scale and the drawing is
		// narrower.
		return width;
	}

	@Override
	public void setDimension(Dimension newDimension) {
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	@Override
	public void paintIcon(Component component, Graphics g, int x, int y) {
		// The copy takes every translate, clip, scale and composite change, and dispose frees it,
		// so the caller's Graphics is left as it was.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2.translate(x, y);
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		// The smaller ratio keeps the drawing square, e.g. 120 by 75 gives 2.4 and 1.5, so the
		// content is drawn 75 by 75.
		double coef = Math.min(coef1, coef2);
		// The clip comes before scaling, so it bounds the requested pixel size and not the 50-unit
		// content space.
		g2.clipRect(0, 0, this.width, this.height);
		g2.scale(coef, coef);
		paintContent(g2);
		g2.dispose();
	}
}
