/*
 * Draws a fixed vector picture as a Flamingo ResizableIcon: a vertical line at the left with a
 * short gray bar and a longer blue bar extending right from it, and a left-pointing arrow below
 * them. The static drawLeftArrow paints every shape in a 50 by 50 design space onto any
 * Graphics2D. paintIcon scales a copy of the caller's context from that space to the instance's
 * width and height before delegating. The arrow is painted in gray, then again in black shifted
 * half a unit down, leaving a thin gray edge visible. Only width and height vary per instance,
 * through setDimension.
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
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * A left arrow icon.
 * 
 */
public class LeftArrowIcon implements ResizableIcon {
	/** The icon width. **/
	int width;
	/** The icon height. **/
	int height;

	/** Creates a new icon. **/
	public LeftArrowIcon() {
		// The defaults make paintIcon's scale ratio 1.0 until setDimension changes the size.
		this.width = getDefaultWidth();
		this.height = getDefaultHeight();
	}

	@Override
	public int getIconHeight() {
		return this.height;
	}

	@Override
	public int getIconWidth() {
		return this.width;
	}

	@Override
	public void setDimension(Dimension newDimension) {
		// No validation is done. Zero makes paintIcon's ratio 0 with an empty clip, and a null
		// argument throws NullPointerException.
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	/**
	 * Draws this left arrow on the specified graphics context.
	 * 
	 * @param g2d
	 *            Graphics context.
	 */
	public static void drawLeftArrow(Graphics2D g2d) {

		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;
		float origAlpha = 1.0f;
		Composite origComposite = g2d.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}

		java.util.List<Shape> shapes = new LinkedList<Shape>();
		// 0

		shape = new Rectangle2D.Double(0.9169999957084656, 1.0, 2.75, 48.0);
		// The vertical line at the left edge (x 0.92 to 3.67, y 1 to 49). It is filled first, so
		// later shapes overlap it.
		paint = Color.GRAY;
		g2d.setPaint(paint);
		g2d.fill(shape);

		// 1

		shape = new Rectangle2D.Double(4.979000091552734, 1.375, 19.375, 3.125);
		// A light strip along the top edge of the gray bar; step 3 covers part of it.
		paint = Color.LIGHT_GRAY;
		g2d.setPaint(paint);
		g2d.fill(shape);

		// 2

		shape = new Rectangle2D.Double(4.979000091552734, 19.7189998626709,
				31.187999725341797, 3.125);

		// This strip reuses the light gray still current from step 1, here along the blue bar's
		// top edge.
		g2d.fill(shape);

		// 3

		shape = new Rectangle2D.Double(5.416999816894531, 2.25, 18.5, 13.0);
		// The transform shifts x by 17.4795 and flips y. The gradient spans x 5.42 to 23.92, the
		// bar's left and right edges, fading from light gray beside the vertical line to darker
		// gray at the bar's end.
		paint = new LinearGradientPaint(new Point2D.Double(-12.0625,
				32.64649963378906), new Point2D.Double(6.4375,
				32.64649963378906), new float[] { 0.0f, 1.0f }, new Color[] {
				Color.LIGHT_GRAY, new Color(160, 160, 160, 255) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(
						1.0f, 0f, 0f, -1.0f, 17.4795f, 41.3965f));
		g2d.setPaint(paint);
		g2d.fill(shape);

		g2d.setPaint(Color.GRAY);
		// The outline is 1 design unit wide and scales with the icon. It stays set for the blue
		// bar's outline in step 4.
		stroke = new BasicStroke(1f, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_MITER, 4);
		g2d.setStroke(stroke);
		g2d.draw(shape);

		// 4

		shape = new Rectangle2D.Double(5.416999816894531, 20.5939998626709,
				30.75, 13.0);
		// After its transform, the gradient runs from x 5.42 to 36.17 across the blue bar. The
		// fill goes from light blue to deep blue.
		paint = new LinearGradientPaint(new Point2D.Double(-25.53030014038086,
				39.58399963378906), new Point2D.Double(5.219699859619141,
				39.58399963378906), new float[] { 0.0f, 1.0f }, new Color[] {
				new Color(141, 185, 236, 255), new Color(5, 80, 211, 255) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(
						1.0f, 0f, 0f, -1.0f, 30.9473f, 66.6777f));
		g2d.setPaint(paint);
		g2d.fill(shape);
		g2d.setPaint(new Color(52, 85, 156, 255));
		g2d.draw(shape);

		// 5

		shape = new Rectangle2D.Double(6.541999816894531, 3.2190001010894775,
				16.5, 11.062000274658203);
		// A lighter inset inside the gray bar. Its gradient ends become -10.9375 + 17.4795 = 6.54
		// and 23.04, its own left and right edges.
		paint = new LinearGradientPaint(new Point2D.Double(-10.9375,
				32.64649963378906), new Point2D.Double(5.5625,
				32.64649963378906), new float[] { 0.0f, 1.0f }, new Color[] {
				new Color(230, 230, 230, 255), new Color(180, 180, 180, 255) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(
						1.0f, 0f, 0f, -1.0f, 17.4795f, 41.3965f));
		g2d.setPaint(paint);
		g2d.fill(shape);

		// 6

		shape = new Rectangle2D.Double(6.416999816894531, 21.562000274658203,
				29.0, 11.062000274658203);
		// The blue bar's inset. Its gradient spans x 6.42 to 35.42, matching the rectangle.
		paint = new LinearGradientPaint(new Point2D.Double(-24.53030014038086,
				39.58399963378906), new Point2D.Double(4.469699859619141,
				39.58399963378906), new float[] { 0.0f, 1.0f }, new Color[] {
				new Color(166, 193, 225, 255), new Color(56, 139, 221, 255) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(
						1.0f, 0f, 0f, -1.0f, 30.9473f, 66.6777f));
		g2d.setPaint(paint);
		g2d.fill(shape);

		// 7

		shape = new Rectangle2D.Double(7.119999885559082, 40.375999450683594,
				13.822999954223633, 2.75);
		// The gray shaft of the first arrow copy, spanning x 7.12 to 20.94 and y 40.38 to 43.13.
		paint = new Color(160, 160, 160, 255);
		g2d.setPaint(paint);
		g2d.fill(shape);

		// arrow head

		GeneralPath path = new GeneralPath();
		// Ten points trace a left-pointing chevron of uniform thickness. The inner tip is at
		// (7.239, 41.752), the outer tip at (4.517, 41.752), and the arms end at x 13.284.
		path.moveTo(11.624, 44.282);
		path.lineTo(7.239, 41.752);
		path.lineTo(11.624, 39.22);
		path.lineTo(13.284, 38.261);
		path.lineTo(13.284, 36.688);
		path.lineTo(8.901, 39.22);
		path.lineTo(4.517, 41.752);
		path.lineTo(8.901, 44.282);
		path.lineTo(13.284, 46.813);
		path.lineTo(13.284, 45.241);
		path.closePath();
		shape = path;
		// Filled with the gray from step 7, which is not replaced before this call.
		g2d.fill(shape);

		// 8

		shape = new Rectangle2D.Double(7.066999912261963, 40.875999450683594,
				13.822999954223633, 2.75);
		// The transform maps x to 60.3867 - y and y to 177.3335 - x. The gradient therefore runs
		// horizontally at y 42.25, from black at x 7.28 to gray at x 20.38, darkest at the head
		// end.
		paint = new LinearGradientPaint(new Point2D.Double(135.08299255371094,
				53.10639953613281), new Point2D.Double(135.08299255371094,
				40.002201080322266), new float[] { 0.0f, 1.0f }, new Color[] {
				Color.BLACK, new Color(160, 160, 160, 255) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(
						0f, -1f, -1f, 0f, 60.3867f, 177.3335f));
		g2d.setPaint(paint);
		g2d.fill(shape);

		// arrow head

		path = new GeneralPath();
		// The same chevron moved about -0.053 in x and 0.5 in y, the same offset step 8 has from
		// step 7.
		path.moveTo(11.571, 44.782);
		path.lineTo(7.187, 42.252);
		path.lineTo(11.571, 39.72);
		path.lineTo(13.231, 38.761);
		path.lineTo(13.231, 37.188);
		path.lineTo(8.849, 39.72);
		path.lineTo(4.464, 42.252);
		path.lineTo(8.849, 44.782);
		path.lineTo(13.231, 47.313);
		path.lineTo(13.231, 45.741);
		path.closePath();
		shape = path;
		// Black must be set here, or the step 8 gradient would fill the head.
		g2d.setPaint(Color.BLACK);
		g2d.fill(shape);

	}

	/**
	 * Returns icon x offset.
	 * 
	 * @return Icon x offset.
	 */
	public static int getOffsetX() {
		return 0;
	}

	/**
	 * Returns icon y offset.
	 * 
	 * @return Icon y offset.
	 */
	public static int getOffsetY() {
		return 0;
	}

	/**
	 * Returns default icon width in pixels.
	 * 
	 * @return Default icon width in pixels.
	 */
	public static int getDefaultWidth() {
		// Fifty is the design-space size that paintIcon divides by; every shape from drawLeftArrow
		// fits within it.
		return 50;
	}

	/**
	 * Returns default icon height in pixels.
	 * 
	 * @return Default icon height in pixels.
	 */
	public static int getDefaultHeight() {
		return 50;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Working on a copy means the hint, translation, clip and scale never reach the caller's
		// context.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		// The translation comes before the scale, so (x, y) is in unscaled pixels.
		g2d.translate(x, y);
		double width = this.width;
		double height = this.height;
		double xRatio = width / LeftArrowIcon.getDefaultWidth();
		double yRatio = height / LeftArrowIcon.getDefaultHeight();
		// With a 120 by 90 icon, xRatio is 2.4 and yRatio is 1.8. The ratio 1.8 draws a 90 by 90
		// picture at the left, leaving 30 pixels blank.
		double ratio = Math.min(xRatio, yRatio);
		// Clipping before scaling bounds drawing to the icon's own pixel size.
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(ratio, ratio);
		LeftArrowIcon.drawLeftArrow(g2d);
		g2d.dispose();
	}
}
