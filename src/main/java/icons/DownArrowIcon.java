/*
 * Draws a fixed vector picture as a Flamingo ResizableIcon: a baseline with a short gray bar and a
 * taller blue bar rising from it, beside a downward arrow. The static drawDownArrow paints the
 * shapes in a 50 by 50 design space onto any Graphics2D. paintIcon scales a copied context from
 * that space to the instance's width and height and delegates to it. The arrow is painted twice,
 * first in gray and then in black shifted half a unit right, so a sliver of the gray copy stays
 * visible. Width and height are the only instance state.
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
 * A down arrow icon.
 * 
 */
public class DownArrowIcon implements ResizableIcon {
	/** The icon width. **/
	int width;
	/** The icon height. **/
	int height;

	/** Creates a new icon. **/
	public DownArrowIcon() {
		// With both sides at their defaults, paintIcon scales by exactly 1.0.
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
		// The values are taken as given. Zero in either one makes paintIcon's ratio 0 and its clip
		// empty, and a null Dimension throws NullPointerException.
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	/**
	 * Draws this down arrow on the specified graphics context.
	 * 
	 * @param g2d
	 *            Graphics context.
	 */
	public static void drawDownArrow(Graphics2D g2d) {

		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;
		float origAlpha = 1.0f;
		Composite origComposite = g2d.getComposite();
		// The alpha is read only from an AlphaComposite using SRC_OVER. Any other composite leaves
		// origAlpha at 1.0.
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}

		java.util.List<Shape> shapes = new LinkedList<Shape>();
		// 0

		shape = new Rectangle2D.Double(1.0, 46.45899963378906, 48.0, 2.75);
		// The baseline spans x 1 to 49 at the bottom (y 46.46 to 49.21). It is filled first, so
		// every later shape covers it where they meet.
		paint = Color.GRAY;
		g2d.setPaint(paint);
		g2d.fill(shape);

		// 1

		shape = new Rectangle2D.Double(1.375, 25.770999908447266, 3.125, 19.375);
		// A light strip along the left edge of the gray bar, which step 3 paints partly over it.
		paint = Color.LIGHT_GRAY;
		g2d.setPaint(paint);
		g2d.fill(shape);

		// 2

		shape = new Rectangle2D.Double(19.7189998626709, 13.958000183105469,
				3.125, 31.187999725341797);

		// The light gray from step 1 is still the current paint, so this strip along the blue
		// bar's left edge matches it.
		g2d.fill(shape);

		// 3

		shape = new Rectangle2D.Double(2.25, 26.208999633789062, 13.0, 18.5);
		// This transform swaps and negates the axes: x becomes 34.8125 - y and y becomes 39.1035 -
		// x. The endpoints land at y 44.71 and 26.21, the bar's bottom and top, so the fill fades
		// from light gray at the bottom to darker gray at the top.
		paint = new LinearGradientPaint(new Point2D.Double(-5.605500221252441,
				26.0625), new Point2D.Double(12.894499778747559, 26.0625),
				new float[] { 0.0f, 1.0f }, new Color[] { Color.LIGHT_GRAY,
						new Color(160, 160, 160, 255) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(0f, -1f, -1f, 0f, 34.8125f, 39.1035f));

		g2d.setPaint(paint);
		g2d.fill(shape);

		g2d.setPaint(Color.GRAY);
		// The 1-unit outline scales with the icon. It remains on the context for the blue bar's
		// outline in step 4.
		stroke = new BasicStroke(1f, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_MITER, 4);
		g2d.setStroke(stroke);
		g2d.draw(shape);

		// 4

		shape = new Rectangle2D.Double(20.5939998626709, 13.958000183105469,
				13.0, 30.75);
		// After its transform, this gradient runs from y 44.71 to 13.96, the blue bar's bottom and
		// top. The fill goes from light blue at the bottom to deep blue at the top.
		paint = new LinearGradientPaint(new Point2D.Double(-19.073200225830078,
				33.0), new Point2D.Double(11.677200317382812, 33.0),
				new float[] { 0.0f, 1.0f },
				new Color[] { new Color(141, 185, 236, 255),
						new Color(5, 80, 211, 255) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(0f, -1f, -1f, 0f, 60.0938f, 25.6357f));
		g2d.setPaint(paint);
		g2d.fill(shape);
		g2d.setPaint(new Color(52, 85, 156, 255));
		g2d.draw(shape);

		// 5

		shape = new Rectangle2D.Double(3.2190001010894775, 27.083999633789062,
				11.062000274658203, 16.5);
		// A lighter inset inside the gray bar. Its gradient endpoints transform to y 43.58 and
		// 27.08, the inset's own bottom and top.
		paint = new LinearGradientPaint(new Point2D.Double(-4.480500221252441,
				26.0625), new Point2D.Double(12.019499778747559, 26.0625),
				new float[] { 0.0f, 1.0f }, new Color[] {
						new Color(230, 230, 230, 255),
						new Color(180, 180, 180, 255) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(0f, -1f, -1f, 0f, 34.8125f, 39.1035f));
		g2d.setPaint(paint);
		g2d.fill(shape);

		// 6

		shape = new Rectangle2D.Double(21.562000274658203, 14.708000183105469,
				11.062000274658203, 29.0);
		// The blue bar's inset. Its gradient endpoints become y 25.6357 + 18.0732 = 43.71 and
		// 14.71, matching this rectangle.
		paint = new LinearGradientPaint(new Point2D.Double(-18.073200225830078,
				33.0), new Point2D.Double(10.927200317382812, 33.0),
				new float[] { 0.0f, 1.0f },
				new Color[] { new Color(166, 193, 225, 255),
						new Color(56, 139, 221, 255) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(0f, -1f, -1f, 0f, 60.0938f, 25.6357f));
		g2d.setPaint(paint);
		g2d.fill(shape);

		// 7

		shape = new Rectangle2D.Double(40.375999450683594, 29.183000564575195,
				2.75, 13.822999954223633);
		// The gray shaft of the first arrow copy, spanning x 40.38 to 43.13 and y 29.18 to 43.01.
		paint = new Color(160, 160, 160, 255);
		g2d.setPaint(paint);
		g2d.fill(shape);

		// arrow head

		GeneralPath path = new GeneralPath();
		// Ten points trace a down-pointing chevron of uniform thickness. The inner tip is at
		// (41.752, 42.887), the outer tip at (41.752, 45.609), and the arms end at y 36.842.
		// closePath joins the last point back to the first.
		path.moveTo(44.282, 38.502);
		path.lineTo(41.752, 42.887);
		path.lineTo(39.22, 38.502);
		path.lineTo(38.261, 36.842);
		path.lineTo(36.688, 36.842);
		path.lineTo(39.22, 41.225);
		path.lineTo(41.752, 45.609);
		path.lineTo(44.282, 41.225);
		path.lineTo(46.813, 36.842);
		path.lineTo(45.241, 36.842);
		path.closePath();
		shape = path;
		// No new paint is set, so the head takes the gray from step 7 and matches its shaft.
		g2d.fill(shape);

		// 8

		shape = new Rectangle2D.Double(40.875999450683594, 29.235000610351562,
				2.75, 13.822999954223633);
		// The transform mirrors x (170.75 - x) and lowers y by 3.8027. The gradient therefore runs
		// vertically at the shaft's center x 42.25, from black at y 42.85 to gray at 29.74,
		// darkest toward the head.
		paint = new LinearGradientPaint(new Point2D.Double(128.49899291992188,
				46.64939880371094), new Point2D.Double(128.49899291992188,
				33.54520034790039), new float[] { 0.0f, 1.0f }, new Color[] {
				Color.BLACK, new Color(160, 160, 160, 255) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(-1f, 0f, 0f, 1f, 170.75f, -3.8027f));
		g2d.setPaint(paint);
		g2d.fill(shape);

		// arrow head

		path = new GeneralPath();
		// The same chevron shifted 0.5 in x and about 0.053 in y, the same offset step 8 has from
		// step 7.
		path.moveTo(44.782, 38.555);
		path.lineTo(42.252, 42.939);
		path.lineTo(39.72, 38.555);
		path.lineTo(38.761, 36.895);
		path.lineTo(37.188, 36.895);
		path.lineTo(39.72, 41.277);
		path.lineTo(42.252, 45.662);
		path.lineTo(44.782, 41.277);
		path.lineTo(47.313, 36.895);
		path.lineTo(45.741, 36.895);
		path.closePath();
		shape = path;
		// Black is set explicitly because the step 8 gradient would otherwise still be current.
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
		// Fifty is the design-space size. Every drawDownArrow shape fits within it, and paintIcon
		// divides by it to find its scale.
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
		// The copy keeps the antialiasing hint, translation, clip and scale away from the caller's
		// context. A context that is not a Graphics2D fails the cast.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		// Translating before scaling keeps the icon's top-left corner at (x, y).
		g2d.translate(x, y);
		double width = this.width;
		double height = this.height;
		double xRatio = width / DownArrowIcon.getDefaultWidth();
		double yRatio = height / DownArrowIcon.getDefaultHeight();
		// The smaller ratio keeps proportions. For a 40 by 80 icon the ratio is 0.8, so the
		// drawing fills 40 by 40 at the top and the lower 40 pixels stay blank.
		double ratio = Math.min(xRatio, yRatio);
		// Clipping before scaling keeps the clip in icon pixels.
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(ratio, ratio);
		DownArrowIcon.drawDownArrow(g2d);
		g2d.dispose();
	}
}
