/*
 * Paints an icon of two overlapping pages as a Flamingo ResizableIcon. paintStackedPages draws the
 * back page and then a front page shifted down and right, each as shadow, gradient fill, outline,
 * translucent highlight and shine, then two ruled lines on the front page. Each layer's opacity is
 * scaled by the alpha of the composite found on entry. paintIcon supplies a translated, clipped,
 * uniformly scaled copy of the Graphics and disposes it afterwards.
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
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class StackedPagesIcon implements ResizableIcon {
	
	public static void paintStackedPages(Graphics2D g2d) {
		Object unusedObject = null;
		// Stays 1.0 unless the entry composite is an AlphaComposite with rule SRC_OVER; with an
		// entry alpha of 0.5 the highlights and shines are blended at 0.15.
		float baseAlpha = 1.0F;
		// Inherit the alpha of an existing SRC_OVER composite
		Composite composite = g2d.getComposite();
		if (composite instanceof AlphaComposite) 
		{
			AlphaComposite alphaComposite = (AlphaComposite) composite;
			if (alphaComposite.getRule() == AlphaComposite.SRC_OVER)
				baseAlpha = alphaComposite.getAlpha();
		}
		new LinkedList<>();
		// Back page group: the grey shape sits about 0.42 left and 0.97 below the page outline,
		// acting as its shadow.
		GeneralPath backShadow = new GeneralPath();
		backShadow.moveTo(1.443, 25.742);
		backShadow.lineTo(1.443, 8.708);
		backShadow.lineTo(43.729, 8.708);
		backShadow.lineTo(43.729, 34.158);
		backShadow.lineTo(9.259, 34.158);
		backShadow.closePath();
		g2d.setPaint(Color.LIGHT_GRAY);
		g2d.fill(backShadow);
		GeneralPath backPage = new GeneralPath();
		backPage.moveTo(1.861, 24.775);
		backPage.lineTo(1.861, 7.741);
		backPage.lineTo(44.145, 7.741);
		backPage.lineTo(44.145, 33.192);
		backPage.lineTo(9.677, 33.192);
		backPage.closePath();
		// With a transform of (x - 562, y - 742), the gradient runs from about (45.18, 30.87) to
		// (3.61, 7.19), diagonally across the back page.
		g2d.setPaint(new LinearGradientPaint(
				new Point2D.Double(607.17578125, 772.8729858398438),
				new Point2D.Double(565.6066284179688, 749.1881713867188),
				new float[] { 0.0F, 1.0F },
				new Color[] { new Color(8891351), new Color(10075865) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, -562.0F,
						-742.0F)));
		g2d.fill(backPage);
		g2d.setPaint(new Color(7631988));
		g2d.setStroke(new BasicStroke(3.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0F));
		g2d.draw(backPage);
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				0.3F * baseAlpha));
		GeneralPath backHighlight = new GeneralPath();
		backHighlight.moveTo(2.774, 24.59);
		backHighlight.lineTo(2.774, 8.292);
		backHighlight.lineTo(43.232, 8.292);
		backHighlight.lineTo(43.232, 32.642);
		backHighlight.lineTo(10.252, 32.642);
		backHighlight.closePath();
		g2d.setPaint(new LinearGradientPaint(
				new Point2D.Double(564.7744140625, 762.466796875),
				new Point2D.Double(605.232421875, 762.466796875),
				new float[] { 0.0F, 1.0F },
				new Color[] { Color.WHITE, new Color(16777215, true) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, -562.0F,
						-742.0F)));
		g2d.fill(backHighlight);
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				0.3F * baseAlpha));
		Rectangle2D.Double backShine = new Rectangle2D.Double(
				37.45100021362305, 8.291999816894531,
				6.2769999504089355, 24.350000381469727);
		// The transform maps (x, y) to (-x - 475.5, -y - 685.2012), so the fade runs from about
		// (43.73, 20.47) to (37.45, 20.47), right to left across the strip spanning x 37.451 to
		// 43.728.
		g2d.setPaint(new LinearGradientPaint(
				new Point2D.Double(-519.228515625, -705.6680297851562),
				new Point2D.Double(-512.951171875, -705.6680297851562),
				new float[] { 0.0F, 1.0F },
				new Color[] { new Color(16316665), new Color(16777215, true) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(-1.0F, 0.0F, 0.0F, -1.0F, -475.5F,
						-685.2012F)));
		g2d.fill(backShine);
		// Restores full entry opacity before the front page; without it the front shadow and fill
		// would be drawn at 30 percent.
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				1.0F * baseAlpha));
		// Front page group, drawn after the back page so it covers it; its outline is shifted
		// about 1.64 right and 5.48 down from the back page.
		GeneralPath frontShadow = new GeneralPath();
		frontShadow.moveTo(3.086, 31.217);
		frontShadow.lineTo(3.086, 14.183);
		frontShadow.lineTo(45.371, 14.183);
		frontShadow.lineTo(45.371, 39.634);
		frontShadow.lineTo(10.901, 39.634);
		frontShadow.closePath();
		g2d.setPaint(Color.LIGHT_GRAY);
		g2d.fill(frontShadow);
		GeneralPath frontPage = new GeneralPath();
		frontPage.moveTo(3.503, 30.25);
		frontPage.lineTo(3.503, 13.215);
		frontPage.lineTo(45.789, 13.215);
		frontPage.lineTo(45.789, 38.668);
		frontPage.lineTo(11.32, 38.668);
		frontPage.closePath();
		g2d.setPaint(new LinearGradientPaint(
				new Point2D.Double(608.8184204101562, 778.3477172851562),
				new Point2D.Double(567.2473754882812, 754.6619262695312),
				new float[] { 0.0F, 1.0F },
				new Color[] { new Color(8891351), new Color(10075865) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, -562.0F,
						-742.0F)));
		g2d.fill(frontPage);
		g2d.setPaint(new Color(7631988));
		// Reuses the 3-unit stroke set for the back outline; setting a different stroke earlier
		// would change this outline too.
		g2d.draw(frontPage);
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				0.3F * baseAlpha));
		GeneralPath frontHighlight = new GeneralPath();
		frontHighlight.moveTo(4.417, 30.064);
		frontHighlight.lineTo(4.417, 13.767);
		frontHighlight.lineTo(44.874, 13.767);
		frontHighlight.lineTo(44.874, 38.117);
		frontHighlight.lineTo(11.895, 38.117);
		frontHighlight.closePath();
		g2d.setPaint(new LinearGradientPaint(
				new Point2D.Double(566.4180297851562, 767.94140625),
				new Point2D.Double(606.8740234375, 767.94140625),
				new float[] { 0.0F, 1.0F },
				new Color[] { Color.WHITE, new Color(16777215, true) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, -562.0F,
						-742.0F)));
		g2d.fill(frontHighlight);
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				0.3F * baseAlpha));
		Rectangle2D.Double frontShine = new Rectangle2D.Double(
				39.09299850463867, 13.767000198364258,
				6.2779998779296875, 24.35099983215332);
		g2d.setPaint(new LinearGradientPaint(
				new Point2D.Double(-520.87109375, -711.1431274414062),
				new Point2D.Double(-514.5927734375, -711.1431274414062),
				new float[] { 0.0F, 1.0F },
				new Color[] { new Color(16316665), new Color(16777215, true) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(-1.0F, 0.0F, 0.0F, -1.0F, -475.5F,
						-685.2012F)));
		g2d.fill(frontShine);
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				1.0F * baseAlpha));
		// The ruled lines need the full-opacity composite restored just above and a 2-unit stroke,
		// and they are drawn last so they sit on top of the front page's highlight and shine.
		Line2D.Float upperLine = 
				new Line2D.Float(15.519F, 22.534F, 36.909F, 22.534F);
		g2d.setPaint(new Color(7631988));
		g2d.setStroke(new BasicStroke(2.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0F));
		g2d.draw(upperLine);
		Line2D.Float lowerLine =
				new Line2D.Float(15.519F, 28.214F, 36.909F, 28.214F);
		g2d.draw(lowerLine);
	}

	public static int getMinWidth() 
	{
		return 0;
	}

	public static int getMinHeight() 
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

	int width;
	int height;

	public StackedPagesIcon() 
	{
		this.width = StackedPagesIcon.getDefaultWidth();
		this.height = StackedPagesIcon.getDefaultHeight();
	}

	public int getIconHeight() 
	{
		return this.height;
	}

	public int getIconWidth() 
	{
		return this.width;
	}

	public void setDimension(Dimension newDimension) {
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	public void paintIcon(final Component component, final Graphics graphics, int x, int y) 
	{
		// The copy takes the translate, scale, clip and the paint, stroke and composite left by
		// paintStackedPages, so the caller's Graphics is unchanged.
		Graphics2D g2d = (Graphics2D) graphics.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		double xScale = (double) width
				/ (double) StackedPagesIcon.getDefaultWidth();
		double yScale = (double) height
				/ (double) StackedPagesIcon.getDefaultHeight();
		// The smaller ratio keeps the square drawing inside both sides: a 40 by 80 icon gives 0.8
		// and 1.6, so it paints at 0.8 in the top 40 by 40 pixels.
		double finalScale = Math.min(xScale, yScale);
		g2d.clipRect(0, 0, width, height);
		g2d.scale(finalScale, finalScale);
		paintStackedPages(g2d);
		g2d.dispose();
	}
}
