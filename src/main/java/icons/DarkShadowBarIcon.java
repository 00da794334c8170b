/*
 * Paints a flat bar, 25 by 3 units, with a translucent darkening strip under its lower edge. The
 * static paint method draws in those fixed 25-by-3 units. paintIcon fits them to the current size
 * by moving a copy of the Graphics to (x, y) and scaling it evenly, then hands the copy over.
 * setDimension only changes the stored size, which takes effect on the next paint and is what the
 * size getters report.
 */
package icons;

import java.awt.AlphaComposite;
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
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class DarkShadowBarIcon implements ResizableIcon {

	/**
	 * Expects g2d to be already placed and scaled. On return its transform is restored, but its
	 * composite and paint are left as the last fill set them. paintIcon passes a throwaway copy,
	 * so this does not reach the caller's Graphics.
	 */
	public static void paintDarkShadowBar(Graphics2D g2d) {
		float origAlpha = 1.0f;
		Composite origComposite = g2d.getComposite();
		// Only an SRC_OVER AlphaComposite passes its alpha on. With any other composite, origAlpha
		// stays at 1, so the two fills draw at 0.3 and at full opacity.
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) (origComposite);
			int rule = origAlphaComposite.getRule();
			if (rule == AlphaComposite.SRC_OVER)
				origAlpha = origAlphaComposite.getAlpha();
		}

		// Holds the transform in force on entry, so it can be put back after both fills.
		LinkedList<AffineTransform> transformations = new LinkedList<AffineTransform>();

		transformations.offer(g2d.getTransform());
		// Shifting by (-1, -35.354) moves both rectangles' shared corner (1, 35.354) to (0, 0), so
		// the bar starts at the icon's top-left.
		g2d.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, -1.0F,
				-35.354F));
		// The strip is drawn at 30% of the inherited alpha; for example, an inherited 0.5 gives
		// 0.15.
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				0.3F * origAlpha));
		// After the shift this strip covers x 0 to 24.91 and y 0 to 2.979.
		Rectangle2D.Double rect = new Rectangle2D.Double(1.0,
				35.354000091552734, 24.90999984741211, 2.9790000915527344);
		// fill: gradient:linear(296.4551);00000000@0.4777;ff000000@1.0000
		g2d.setPaint(new LinearGradientPaint(new Point2D.Double(
				296.4551086425781, -362.94970703125), new Point2D.Double(
				296.4551086425781, -369.0711975097656), new float[] { 0.4777F,
				1.0F }, new Color[] {
				new Color(0, true), Color.BLACK },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(1.0F, 0.0F, 0.0F,
						-1.0F, -283.0F, -329.498F)));
		// The gradient's own transform puts its ends at y 33.45 and 39.57, which is -1.90 to 4.22
		// after the shift. The 0.4777 stop then falls near y 1.02. The strip stays fully clear
		// above that and darkens toward black below it; it is cut off at 2.979, before reaching
		// full black.
		g2d.fill(rect);

		// Must follow the strip so that it covers the strip's upper part; 1.0F keeps the inherited
		// alpha unchanged.
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				1.0F * origAlpha));
		// At 2.49 high, this leaves the strip showing only between y 2.49 and 2.979.
		Rectangle2D.Double rect2 = new Rectangle2D.Double(1.0,
				35.354000091552734, 25.0, 2.490000009536743);
		// fill: color:2bb673
		g2d.setPaint(new Color(2864755));
		g2d.fill(rect2);
		// poll returns the one transform stored on entry, so later drawing on g2d is no longer
		// shifted by -35.354.
		g2d.setTransform(transformations.poll());

	}

	public static int getOriginX() {
		return 0;
	}

	public static int getOriginY() {
		return 0;
	}

	/**
	 * Width of the drawing's coordinate space; paintIcon divides the requested width by it.
	 */
	public static int getDefaultWidth() {
		return 25;
	}

	/**
	 * Height of the drawing's coordinate space; paintIcon divides the requested height by it.
	 */
	public static int getDefaultHeight() {
		return 3;
	}

	/**
	 * Start at the default size until setDimension replaces them.
	 */
	int width = getDefaultWidth();
	int height = getDefaultHeight();

	public int getIconHeight() {
		return height;
	}

	public int getIconWidth() {
		return width;
	}

	/**
	 * The values are stored without checks; a zero width or height makes the scale 0, so nothing
	 * is drawn.
	 */
	public void setDimension(Dimension newDimension) {
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Works on a copy so the hint, translate, scale and the paint method's composite changes
		// stay off g; dispose releases it.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		// Taking the smaller ratio keeps the shape's proportions. For example, 50 by 3 gives
		// ratios 2 and 1, so the scale is 1 and a 25-by-3 bar is drawn at the top-left, with the
		// extra width left empty.
		double coef = Math.min(coef1, coef2);
		g2d.scale(coef, coef);
		paintDarkShadowBar(g2d);
		g2d.dispose();
	}
}
