/*
 * Paints a 50 by 50 vector picture: a gray gradient-filled rectangle with a dark border, a
 * translucent white highlight, and a black closed curved outline inside. paintIcon copies the
 * caller's Graphics and turns on antialiasing. It then moves to (x, y), clips to the stored width
 * and height, and scales by the smaller of width/50 and height/50 before handing the copy to the
 * static paintShape, so the picture keeps its proportions. setDimension changes only the stored
 * size read by later paints.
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

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class ShapeIcon implements ResizableIcon
{
	public static void paintShape(Graphics2D g2)
	{
		// The alpha is taken from the caller's composite only when that composite is a SRC_OVER
		// AlphaComposite, with 1.0 for any other composite. Multiplying each later alpha by it
		// lets a caller fade the whole icon.
		float origAlpha = 1.0f;
		Composite origComposite = g2.getComposite();
		if (origComposite instanceof AlphaComposite)
		{
			AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER)
			{
				origAlpha = origAlphaComposite.getAlpha();
			}
		}

		java.util.List<Shape> oldClipShapes = new LinkedList<>();

// Layer 1
		Shape frame = new Rectangle2D.Double(5.38700008392334, 11.411000251770020, 39.30799865722656, 27.17799949645996);
		// This transform flips y and shifts it, mapping gradient y to -y - 1248. So -1259.82 lands
		// at 11.82 and -1286.61 at 38.61, giving a fill that is light at the rectangle's top and
		// darker at its bottom.
		g2.setPaint(new LinearGradientPaint(new Point2D.Double(583.041015625, -1259.8212890625), new Point2D.Double(583.041015625, -1286.6092529296875), new float[]{0.0f, 1.0f}, new Color[]{new Color(0xf3f3f3), new Color(0xd5d5d5)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, -1.0f, -558.0f, -1248.0f)));
		g2.fill(frame);
		g2.setPaint(new Color(0x797a7d));
		g2.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g2.draw(frame);

		float highlightAlpha = 0.4f * origAlpha;
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, highlightAlpha));
		Shape highlight = new Rectangle2D.Double(6.085999965667725, 11.685999870300293, 37.909000396728516, 26.625999450683594);
		// Under the same flip the highlight gradient runs from opaque white at about (44.8, 29.9)
		// to transparent white at (2.7, 19.4), so the glare fades toward the upper left.
		g2.setPaint(new LinearGradientPaint(new Point2D.Double(602.845703125, -1277.92236328125), new Point2D.Double(560.6973876953125, -1267.4461669921875), new float[]{0.0f, 1.0f}, new Color[]{Color.WHITE, new Color(0xffffff, true)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, -1.0f, -558.0f, -1248.0f)));
		g2.fill(highlight);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

		float pathAlpha = origAlpha * 1.0f;
		// One contour runs an outer arc from (30.1, 27.8) round the left to (32.1, 21.4), steps in
		// to (29.9, 21.9), and returns along an inner arc. Filling it colours only the band
		// between the arcs, leaving an opening on the right.
		GeneralPath letterPath = new GeneralPath();
		letterPath.moveTo(30.146, 27.835);
		letterPath.lineTo(32.419, 28.408998);
		letterPath.curveTo(31.942, 30.276, 31.085, 31.699999, 29.846998, 32.68);
		letterPath.curveTo(28.608997, 33.660004, 27.094997, 34.151, 25.305998, 34.151);
		letterPath.curveTo(23.453999, 34.151, 21.948997, 33.774002, 20.787998, 33.02);
		letterPath.curveTo(19.626999, 32.266, 18.744999, 31.174, 18.139997, 29.745);
		letterPath.curveTo(17.534996, 28.316002, 17.231998, 26.78, 17.231998, 25.140001);
		letterPath.curveTo(17.231998, 23.351002, 17.573997, 21.79, 18.256998, 20.458);
		letterPath.curveTo(18.939999, 19.126, 19.912998, 18.114, 21.174997, 17.423);
		letterPath.curveTo(22.436996, 16.732, 23.824997, 16.386, 25.340998, 16.386);
		letterPath.curveTo(27.059998, 16.386, 28.504997, 16.824, 29.676998, 17.698);
		letterPath.curveTo(30.848999, 18.572, 31.664999, 19.803, 32.126, 21.389);
		letterPath.lineTo(29.888, 21.916);
		letterPath.curveTo(29.49, 20.666, 28.911001, 19.756, 28.154001, 19.186);
		letterPath.curveTo(27.397001, 18.616001, 26.443, 18.331001, 25.295002, 18.331001);
		letterPath.curveTo(23.975002, 18.331001, 22.871002, 18.647001, 21.984001, 19.28);
		letterPath.curveTo(21.097, 19.913, 20.474, 20.762001, 20.115002, 21.829);
		letterPath.curveTo(19.756002, 22.896, 19.576002, 23.995, 19.576002, 25.128);
		letterPath.curveTo(19.576002, 26.589, 19.789001, 27.864, 20.215002, 28.954);
		letterPath.curveTo(20.641003, 30.044, 21.303001, 30.858, 22.201002, 31.397001);
		letterPath.curveTo(23.099003, 31.936003, 24.072002, 32.206, 25.119001, 32.206);
		letterPath.curveTo(26.392002, 32.206, 27.471, 31.839, 28.353, 31.104002);
		letterPath.curveTo(29.235, 30.369003, 29.834, 29.28, 30.146, 27.835);
		letterPath.closePath();
		// The fill uses the full incoming alpha restored just above, not the 40% highlight alpha.
		g2.setPaint(Color.BLACK);
		g2.fill(letterPath);
	}

	public static int getOffsetX()
	{
		return 0;
	}

	public static int getOffsetY()
	{
		return 0;
	}

	public static int getDefaultWidth()
	{
		return 50;
	}

	public static int getDefaultHeight()
	{
		return 50;
	}

	int width, height;

	public ShapeIcon()
	{
		// A new icon paints at its natural 50 by 50 size until setDimension is called.
		width = getDefaultWidth();
		height = getDefaultHeight();
	}

	@Override
	public int getIconHeight()
	{
		return height;
	}

	@Override
	public int getIconWidth()
	{
		return width;
	}

	@Override
	public void setDimension(Dimension dimension)
	{
		this.width = dimension.width;
		this.height = dimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.translate(x, y);
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		// Taking the minimum keeps the drawing within both bounds. For example, 30 by 80 gives
		// min(0.6, 1.6) = 0.6, so the picture is 30 by 30 and the rest of the clip stays empty.
		double coef = Math.min(coef1, coef2);
		g2.clipRect(0, 0, this.width, this.height);
		g2.scale(coef, coef);
		paintShape(g2);
		g2.dispose();
	}
}
