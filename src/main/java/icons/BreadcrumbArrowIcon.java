/*
 * Draws a flat grey arrow in fixed 30 by 22 unit coordinates, in two passes: a solid fill, then a
 * slightly smaller gradient overlay at half the caller's alpha. paintIcon works on a copy of the
 * graphics and scales it to the size set by setDimension, keeping the arrow's proportion. It then
 * calls paintArrow, which can also be used on its own.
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
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Right-pointing arrow (the separator of the model structure breadcrumbs) in a 30 by 22 unit space, with its tip at (29.805, 10.826).
 */
public class BreadcrumbArrowIcon implements ResizableIcon {

	public static void paintArrow(Graphics2D g2d) {
		// The caller's alpha is only picked up for a SRC_OVER AlphaComposite and then scales the
		// overlay below.
		float animOverlayAlpha = 1.0f;
		// With any other composite, or with a rule other than SRC_OVER, the factor stays at 1, so
		// the overlay is drawn at 0.5.
		Composite origComposite = g2d.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) (origComposite);
			int rule = origAlphaComposite.getRule();
			if (rule == AlphaComposite.SRC_OVER)
				animOverlayAlpha = origAlphaComposite.getAlpha();
		}

		LinkedList<Shape> clipAreaStack = new LinkedList<Shape>();

		// The shaft runs from x 0.092 to 14.994 between y 6.7 and 14.952. The head starts at x
		// 14.994, spans y 2.273 to 19.379 and meets at the tip.
		GeneralPath path = new GeneralPath();
		path.moveTo(0.092, 14.952);
		path.lineTo(14.994, 14.952);
		path.lineTo(14.994, 19.379);
		path.lineTo(29.805, 10.826);
		path.lineTo(14.994, 2.273);
		path.lineTo(14.994, 6.7);
		path.lineTo(0.092, 6.7);
		path.closePath();
		// fill: color:808285
		g2d.setPaint(new Color(8422021));
		// The solid fill uses whatever composite the caller set, so only the overlay gets the
		// halved alpha.
		g2d.fill(path);
		// The overlay is drawn at half the caller's alpha; 0.8 gives 0.4. This composite stays set
		// when the method returns.
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				0.5F * animOverlayAlpha));
		// Slightly inset from path, so a rim of solid grey stays visible around the overlay.
		GeneralPath path2 = new GeneralPath();
		path2.moveTo(1.108, 14.745);
		path2.lineTo(15.262, 14.745);
		path2.lineTo(15.262, 18.95);
		path2.lineTo(29.33, 10.827);
		path2.lineTo(15.262, 2.702);
		path2.lineTo(15.262, 6.907);
		path2.lineTo(1.108, 6.907);
		path2.closePath();
		// fill: gradient:linear(24.7988);ffffffff@0.0000;ff000000@1.0000
		g2d.setPaint(new LinearGradientPaint(new Point2D.Double(
				24.798799514770508, 10.825699806213379), new Point2D.Double(
				-14.864700317382812, 10.825699806213379),
				new float[] { 0.0F, 1.0F }, new Color[] { Color.WHITE,
						Color.BLACK }, MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform()));
		// Identity transform: white at x 24.80 blending to black at x -14.86. Across the shape
		// this only reaches about mid-grey, and it is pure white right of 24.80.
		g2d.fill(path2);

	}

	public static int getOriginX() {
		return 0;
	}

	public static int getOriginY() {
		return 0;
	}

	public static int getDefaultWidth() {
		return 30;
	}

	public static int getDefaultHeight() {
		return 22;
	}

	/**
	 * Both start at the default size. setDimension changes them, and the new size is used from the
	 * next paint on.
	 */
	int width = getDefaultWidth();
	int height = getDefaultHeight();

	public int getIconHeight() {
		return height;
	}

	public int getIconWidth() {
		return width;
	}

	public void setDimension(Dimension newDimension) {
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// The copy takes the translate, the scale, the antialias hint and the composite that
		// paintArrow leaves set, so the caller's graphics is unchanged after dispose.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		// The defaults differ, so sizes keep the 30 by 22 proportion. For example, 15 by 22 gives
		// min(0.5, 1.0) = 0.5.
		double coef = Math.min(coef1, coef2);
		// The arrow stays at the top left. At 60 by 22, coef is min(2.0, 1.0) = 1.0, so the arrow
		// is drawn at 30 by 22 and the right half stays empty.
		g2d.scale(coef, coef);
		paintArrow(g2d);
		g2d.dispose();
	}
}
