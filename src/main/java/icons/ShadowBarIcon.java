/*
 * Paints a bar, 25 by 3 units, with a solid colour over a translucent strip that darkens downward;
 * the steps are the same as in DarkShadowBarIcon and only the bar colour differs. paintShadowBar
 * draws in those fixed units, and paintIcon scales a moved copy of the Graphics to fit the size
 * stored by setDimension.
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

public class ShadowBarIcon implements ResizableIcon {

	/**
	 * Expects g2d to be already placed and scaled. Only the transform is restored at the end, so
	 * passing a copy, as paintIcon does, keeps the caller's composite and paint unchanged.
	 */
	public static void paintShadowBar(Graphics2D g2d) {
		float origAlpha = 1.0f;
		Composite origComposite = g2d.getComposite();
		// Any composite other than an SRC_OVER AlphaComposite is ignored, and origAlpha stays 1.
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) (origComposite);
			int rule = origAlphaComposite.getRule();
			if (rule == AlphaComposite.SRC_OVER)
				origAlpha = origAlphaComposite.getAlpha();
		}

		// Stores the entry transform so it can be restored after drawing.
		LinkedList<AffineTransform> transformations = new LinkedList<AffineTransform>();

		transformations.offer(g2d.getTransform());
		// Moves the shared corner (1, 35.354) to the origin, so both rectangles start at (0, 0).
		g2d.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, -1.0F,
				-35.354F));
		// The strip uses 30% of the inherited alpha; for example, an inherited 0.8 gives 0.24.
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				0.3F * origAlpha));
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
		// In bar units the gradient runs from y -1.90 to 4.22. It is fully clear above the stop
		// near y 1.02 and darkens below it, but the strip ends at 2.979, before full black.
		g2d.fill(rect);

		// Must come after the strip so that it covers it; this fill uses the full inherited alpha.
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				1.0F * origAlpha));
		// Covers y 0 to 2.49, so only the strip's band from 2.49 to 2.979 stays visible.
		Rectangle2D.Double rect2 = new Rectangle2D.Double(1.0,
				35.354000091552734, 25.0, 2.490000009536743);
		// fill: color:f15a29
		g2d.setPaint(new Color(15817257));
		g2d.fill(rect2);
		// Restores the entry transform, so the -35.354 shift does not affect later drawing.
		g2d.setTransform(transformations.poll());

	}

	public static int getOriginX() {
		return 0;
	}

	public static int getOriginY() {
		return 0;
	}

	public static int getDefaultWidth() {
		return 25;
	}

	/**
	 * Height of the drawing space used as the divisor for the vertical scale ratio.
	 */
	public static int getDefaultHeight() {
		return 3;
	}

	/**
	 * Start at 25 by 3 until setDimension changes them.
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
	 * Stored as given; a zero width or height gives a scale of 0.
	 */
	public void setDimension(Dimension newDimension) {
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Changes go to a copy that is disposed at the end, never to g.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		// For example, 100 by 6 gives ratios 4 and 2, so the scale is 2: a 50-by-6 bar with the
		// remaining width left empty.
		double coef = Math.min(coef1, coef2);
		g2d.scale(coef, coef);
		paintShadowBar(g2d);
		g2d.dispose();
	}
}
