/*
 * Paints two blue triangles as a Flamingo ResizableIcon: one points down from the top edge and one
 * points up from the bottom edge, and they meet tip to tip at the centre. Each triangle has a
 * darker outline and a faint white highlight. paintContent draws in a 50 by 50 space, and
 * paintIcon translates, clips and scales it uniformly to the size set by setDimension. Both
 * highlights are drawn after both triangles, so they sit on top of the fills and outlines.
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
import java.util.LinkedList;
import java.util.List;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class CollapseIcon2 implements ResizableIcon {

	public static void paintContent(Graphics2D g2) {
		Shape shape = null;

		// origAlpha is the caller's alpha only for a SRC_OVER AlphaComposite and is 1.0 otherwise;
		// it scales the highlight layers.
		float origAlpha = 1.0f;
		Composite origComposite = g2.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		List<Shape> shapes = new LinkedList<Shape>();

		// The top triangle's tip is at (24.85, 25.0). The bottom one mirrors it about y = 25, e.g.
		// the base at 4.132 above becomes 45.869 below, so the two tips touch.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(46.137, 4.132);
		((GeneralPath) shape).lineTo(24.85, 25.0);
		((GeneralPath) shape).lineTo(3.864, 4.132);
		((GeneralPath) shape).closePath();
		// The transform only shifts by (-1229.5, -1374), so the gradient runs horizontally from x
		// 3.863 to 46.137 at y 14.566, across the full base of the triangle.
		g2.setPaint(new LinearGradientPaint(new Point2D.Double(1233.36328125,
				1388.56640625), new Point2D.Double(1275.63671875,
						1388.56640625), new float[] { 0.0f, 1.0f }, new Color[] {
								new Color(0x67A8DC), new Color(0x3E86C6) }, MultipleGradientPaint.CycleMethod.NO_CYCLE,
								MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f,
										-1229.5f, -1374.0f)));
		g2.fill(shape);
		g2.setPaint(new Color(0x276DB6));
		// This stroke is set once and is also used by the second triangle's draw call.
		g2.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g2.draw(shape);

		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(46.137, 45.869);
		((GeneralPath) shape).lineTo(24.85, 25.0);
		((GeneralPath) shape).lineTo(3.864, 45.869);
		((GeneralPath) shape).closePath();
		// Here the transform also flips y, turning y into -y - 1384.9844. Both points land near y
		// 35.43 with the same x span as the top triangle, giving a matching left-to-right
		// gradient.
		g2.setPaint(new LinearGradientPaint(
				new Point2D.Double(1233.36328125, -1420.4189453125),
				new Point2D.Double(1275.63671875, -1420.4189453125),
				new float[] { 0.0f, 1.0f },
				new Color[] { new Color(0x67A8DC), new Color(0x3E86C6) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(1.0f, 0.0f, 0.0f, -1.0f, -1229.5f,
						-1384.9844f)));
		g2.fill(shape);
		g2.setPaint(new Color(0x276DB6));
		g2.draw(shape);

		// Both highlights use 40 percent of the starting alpha. The composite is still at that
		// value when paintContent returns, so a caller passing its own Graphics gets it back
		// changed.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				0.4f * origAlpha));
		// The highlight is a smaller copy of the top triangle, inset from its edges; its base runs
		// from x 6.389 to 43.613, against 3.864 to 46.137.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(43.613, 5.377);
		((GeneralPath) shape).lineTo(24.868, 23.753);
		((GeneralPath) shape).lineTo(6.389, 5.377);
		((GeneralPath) shape).closePath();
		// Maps to a diagonal from about (14.12, 6.91) to (32.33, 13.84), fading from opaque white
		// to fully transparent white.
		g2.setPaint(new LinearGradientPaint(new Point2D.Double(1243.6171875,
				1380.908203125), new Point2D.Double(1261.8280029296875,
						1387.83740234375), new float[] { 0.0f, 1.0f }, new Color[] {
								Color.WHITE, new Color(0xFFFFFF, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE,
								MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f,
										-1229.5f, -1374.0f)));
		g2.fill(shape);

		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				0.4f * origAlpha));
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(6.389, 45.049);
		((GeneralPath) shape).lineTo(24.868, 26.672);
		((GeneralPath) shape).lineTo(43.613, 45.049);
		((GeneralPath) shape).closePath();
		// With y turned into -y - 644.1719, the points land near (14.12, 43.52) and (32.33,
		// 36.59), mirroring the upper highlight's gradient.
		g2.setPaint(new LinearGradientPaint(new Point2D.Double(1243.615234375,
				-687.6895141601562), new Point2D.Double(1261.827392578125,
						-680.7598266601562), new float[] { 0.0f, 1.0f }, new Color[] {
								Color.WHITE, new Color(0xFFFFFF, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE,
								MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, -1.0f,
										-1229.5f, -644.1719f)));
		g2.fill(shape);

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

	public CollapseIcon2() {
		this.width = getDefaultWidth();
		this.height = getDefaultHeight();
	}

	@Override
	public int getIconHeight() {
		return height;
	}

	@Override
	public int getIconWidth() {
		return width;
	}

	@Override
	public void setDimension(Dimension newDimension) {
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	@Override
	public void paintIcon(Component component, Graphics g, int x, int y) {
		// Drawing on a copy keeps the transform, clip and composite changes away from the caller's
		// Graphics.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2.translate(x, y);
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		// For example, 40 by 100 gives 0.8 and 2.0, so the triangles are drawn 40 by 40 at the top
		// of the area.
		double coef = Math.min(coef1, coef2);
		g2.clipRect(0, 0, this.width, this.height);
		g2.scale(coef, coef);
		paintContent(g2);
		g2.dispose();
	}
}
