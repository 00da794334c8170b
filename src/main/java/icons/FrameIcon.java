/*
 * Draws a fixed 50 by 50 vector picture with Java2D: a gradient-filled gray rectangle with a dark
 * border, a translucent white highlight, and a red diagonal line over a darker offset line.
 * paintIcon works on a copy of the caller's Graphics, clips to the stored size, scales, and then
 * calls the static paintFrame. setDimension only stores the size that the next paint uses.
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
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class FrameIcon implements ResizableIcon
{
	public static void paintFrame(Graphics2D g2)
	{
		// This is the incoming alpha, read only from a SRC_OVER AlphaComposite and otherwise 1.0.
		// Each composite set below multiplies by it, so a faded Graphics fades the whole picture.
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
		Shape frame = new Rectangle2D.Double(5.724999904632568, 11.052000045776367, 39.308998107910156, 27.17799949645996);
		// The transform shifts the gradient points by (-277, -927), so the fill runs vertically
		// from y 11.46 to 38.25 in icon space, light at the top.
		g2.setPaint(new LinearGradientPaint(new Point2D.Double(302.37890625, 938.462890625), new Point2D.Double(302.37890625, 965.2504272460938), new float[]{0.0f, 1.0f}, new Color[]{new Color(0xf3f3f3), new Color(0xd5d5d5)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -277.0f, -927.0f)));
		g2.fill(frame);
		g2.setPaint(new Color(0x797a7d));
		g2.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g2.draw(frame);

		// The highlight is 40% of the incoming alpha, so a half-faded Graphics gives 0.4 * 0.5 =
		// 0.2.
		float highlightAlpha = 0.4f * origAlpha;
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, highlightAlpha));
		Shape highlight = new Rectangle2D.Double(6.423999786376953, 11.32800006866455, 37.909000396728516, 26.62700080871582);
		g2.setPaint(new LinearGradientPaint(new Point2D.Double(322.18359375, 956.5645141601562), new Point2D.Double(280.0353088378906, 946.0883178710938), new float[]{0.0f, 1.0f}, new Color[]{Color.WHITE, new Color(0xffffff, true)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -277.0f, -927.0f)));
		g2.fill(highlight);
		// A new SRC_OVER composite at the full incoming alpha replaces the highlight's, so the
		// lines below are not drawn at 40%.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

		// The shadow is the slash shifted about 0.3 right with the same 3-wide stroke; drawn
		// first, it shows only as a thin dark edge.
		Shape slashShadow = new Line2D.Float(46.941f, 9.250f, 3.816f, 40.125f);
		g2.setPaint(new Color(0x47423b));
		g2.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g2.draw(slashShadow);
		Shape slash = new Line2D.Float(46.625f, 9.250f, 3.5f, 40.125f);
		g2.setPaint(new Color(0xed0000));
		g2.draw(slash);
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

	public FrameIcon()
	{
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
		// The smaller ratio keeps the drawing undistorted: 100 by 60 gives min(2.0, 1.2) = 1.2, so
		// a 60 by 60 picture sits at the top left.
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		double coef = Math.min(coef1, coef2);
		g2.clipRect(0, 0, this.width, this.height);
		g2.scale(coef, coef);
		paintFrame(g2);
		// Disposing the copy leaves the caller's transform, clip and hints unchanged.
		g2.dispose();
	}
}
