/*
 * Draws a fixed vector picture as a Flamingo ResizableIcon that can be painted at any size: two
 * horizontal bars of unequal length, crossed by a vertical line. The static drawBars paints every
 * shape, in a 50 by 50 design space, onto whatever Graphics2D it receives. paintIcon copies the
 * caller's context, scales it from that space to the instance's width and height, and then
 * delegates to drawBars. Width and height are the only per-instance state and change only through
 * setDimension.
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
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * A bars icon.
 * 
 */
public class BarsIcon implements ResizableIcon {
	/** The icon width. **/
	int width;
	/** The icon height. **/
	int height;

	/** Creates a new icon. **/
	public BarsIcon() {
		// Starting at the 50 by 50 defaults makes paintIcon's scale ratio exactly 1.0 until
		// setDimension is called.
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
		// Nothing is validated. A null argument throws NullPointerException. A zero width or
		// height gives paintIcon a ratio of 0 and an empty clip, so nothing shows.
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	/**
	 * Draws this bars icon on the specified graphics context.
	 * 
	 * @param g2d
	 *            Graphics context.
	 */
	public static void drawBars(Graphics2D g2d) {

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

		shape = new Rectangle2D.Double(15.156000137329102, 9.109000205993652,
				19.375999450683594, 3.125);
		// Shapes are painted in sequence, so each later one covers earlier ones where they
		// overlap. This light strip (y 9.11 to 12.23) runs along the top edge of the gray bar
		// filled in step 2.
		paint = Color.LIGHT_GRAY;
		g2d.setPaint(paint);
		g2d.fill(shape);

		// 1

		shape = new Rectangle2D.Double(9.906000137329102, 27.016000747680664,
				31.187999725341797, 3.125);

		// No setPaint is needed here because the light gray from step 0 is still current. This
		// strip therefore gets the same color along the top of the blue bar.
		g2d.fill(shape);

		// 2

		shape = new Rectangle2D.Double(15.593999862670898, 9.984000205993652,
				18.500999450683594, 13.0);
		// The gradient transform maps x to x - 62.4688 and flips y. The start and end x values
		// become about 15.59 and 34.09, which are the bar's left and right edges, so the fill
		// fades from light gray to darker gray across its width.
		paint = new LinearGradientPaint(new Point2D.Double(78.0625,
				-32.732398986816406), new Point2D.Double(96.5634994506836,
				-32.732398986816406), new float[] { 0.0f, 1.0f }, new Color[] {
				Color.LIGHT_GRAY, new Color(160, 160, 160, 255) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(
						1.0f, 0f, 0f, -1.0f, -62.4688f, -16.248f));
		g2d.setPaint(paint);
		g2d.fill(shape);
		g2d.setPaint(Color.GRAY);
		// The 1-unit outline is in design units, so it thickens or thins with paintIcon's scale.
		// It stays set on the context and is reused by the outline drawn in step 3.
		stroke = new BasicStroke(1f, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_MITER, 4);
		g2d.setStroke(stroke);
		g2d.draw(shape);

		// 3

		shape = new Rectangle2D.Double(10.343999862670898, 27.891000747680664,
				30.750999450683594, 13.0);
		// The scheme matches step 2 with x shifted by -49. The gradient runs from 59.34 - 49 =
		// 10.34 to 41.09, exactly the blue bar's width.
		paint = new LinearGradientPaint(new Point2D.Double(59.34379959106445,
				-25.359399795532227), new Point2D.Double(90.0947036743164,
				-25.359399795532227), new float[] { 0.0f, 1.0f }, new Color[] {
				new Color(141, 185, 236, 255), new Color(5, 80, 211, 255) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(
						1.0f, 0f, 0f, -1.0f, -49f, 9.0312f));
		g2d.setPaint(paint);
		g2d.fill(shape);
		g2d.setPaint(new Color(52, 85, 156, 255));
		g2d.draw(shape);

		// 4

		shape = new Rectangle2D.Double(16.7189998626709, 10.95300006866455,
				16.500999450683594, 11.062000274658203);
		// A lighter rectangle inset about one unit inside the gray bar's outline. After the same
		// transform its gradient spans 16.72 to 33.22, matching its own edges.
		paint = new LinearGradientPaint(new Point2D.Double(79.1875,
				-32.732398986816406), new Point2D.Double(95.6884994506836,
				-32.732398986816406), new float[] { 0.0f, 1.0f }, new Color[] {
				new Color(230, 230, 230, 255), new Color(180, 180, 180, 255) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(
						1.0f, 0f, 0f, -1.0f, -62.4688f, -16.248f));
		g2d.setPaint(paint);
		g2d.fill(shape);

		// 5

		shape = new Rectangle2D.Double(11.343999862670898, 28.858999252319336,
				29.000999450683594, 11.062000274658203);
		// The lighter inset for the blue bar. With the -49 shift, its gradient spans 11.34 to
		// 40.34, matching this rectangle.
		paint = new LinearGradientPaint(new Point2D.Double(60.34379959106445,
				-25.359399795532227), new Point2D.Double(89.3447036743164,
				-25.359399795532227), new float[] { 0.0f, 1.0f }, new Color[] {
				new Color(166, 193, 225, 255), new Color(56, 139, 221, 255) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(
						1.0f, 0f, 0f, -1.0f, -49f, 9.0312f));
		g2d.setPaint(paint);
		g2d.fill(shape);

		// 6

		shape = new Rectangle2D.Double(23.9060001373291, 1.0, 2.75, 48.0);
		// Painted last, so the vertical line (y 1 to 49) lies on top of both bars.
		paint = new Color(116, 116, 116, 255);
		g2d.setPaint(paint);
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
		// Sets the design-space size. Every shape drawBars paints fits within 0 to 50, and
		// paintIcon divides by these values to get its scale.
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
		// Drawing on a copy leaves the caller's transform, clip and paint unchanged. The cast
		// throws ClassCastException for a context that is not a Graphics2D.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		// Translating before scaling keeps the icon's top-left corner at (x, y) in unscaled
		// pixels.
		g2d.translate(x, y);
		double width = this.width;
		double height = this.height;
		double xRatio = width / BarsIcon.getDefaultWidth();
		double yRatio = height / BarsIcon.getDefaultHeight();
		// The smaller ratio keeps the picture square. For a 100 by 60 icon, xRatio is 2.0 and
		// yRatio is 1.2, so the drawing is 60 by 60 at the left and the remaining 40 pixels stay
		// empty.
		double ratio = Math.min(xRatio, yRatio);
		// The clip is applied before scaling, so it is measured in icon pixels rather than design
		// units.
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(ratio, ratio);
		BarsIcon.drawBars(g2d);
		g2d.dispose();
	}
}
