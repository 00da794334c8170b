/*
 * Paints a document-page icon and exposes it as a Flamingo ResizableIcon. paintDocument draws
 * every layer back to front in a fixed 50 by 50 unit space, scaling each layer's opacity by the
 * alpha of the composite it finds on entry. paintIcon is the Swing entry point: it copies the
 * Graphics, moves to (x, y), scales the drawing uniformly to the current width and height, and
 * clips to that box. setDimension changes that size, and at the default size the drawing is
 * painted at scale 1.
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
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class DocumentTextIcon implements ResizableIcon 
{
	public static void paintDocument(Graphics2D g2) 
	{
		Object unusedObject = null;
		// Opacity multiplier for every layer; it stays 1.0 when the current composite is not an
		// AlphaComposite or uses a rule other than SRC_OVER. For example, an entry composite of
		// SRC_OVER at 0.5 gives a highlight at 0.15 and a shine at 0.35.
		float alpha = 1.0F;
		// Inherit the alpha of an existing SRC_OVER composite
		Composite composite = g2.getComposite();
		if (composite instanceof AlphaComposite) {
			AlphaComposite alphaComposite = (AlphaComposite) composite;
			if (alphaComposite.getRule() == AlphaComposite.SRC_OVER)
				alpha = alphaComposite.getAlpha();
		}
		float baseAlpha = alpha;
		new LinkedList<>();
		// Grey backdrop with the page's outline shifted about 0.43 left and 1.01 down, so it shows
		// as a drop shadow once the page is painted over it.
		GeneralPath shadow = new GeneralPath();
		shadow.moveTo(1.186, 29.015);
		shadow.lineTo(1.186, 11.245);
		shadow.lineTo(45.295, 11.245);
		shadow.lineTo(45.295, 37.794);
		shadow.lineTo(9.338, 37.794);
		shadow.closePath();
		g2.setPaint(Color.LIGHT_GRAY);
		g2.fill(shadow);
		GeneralPath page = new GeneralPath();
		page.moveTo(1.62, 28.007);
		page.lineTo(1.62, 10.236);
		page.lineTo(45.73, 10.236);
		page.lineTo(45.73, 36.785);
		page.lineTo(9.774, 36.785);
		page.closePath();
		// The gradient points are given in another space; the transform maps (x, y) to (x - 948.5,
		// -y - 993), so the start lands near (46.81, 34.37) and the end near (3.44, 9.66), a
		// diagonal across the page.
		g2.setPaint(new LinearGradientPaint(
				new Point2D.Double(995.3057250976562, -1027.36767578125),
				new Point2D.Double(951.9409790039062, -1002.659912109375),
				new float[] { 0.0F, 1.0F },
				new Color[] { new Color(8891351), new Color(10075865) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(1.0F, 0.0F, 0.0F, -1.0F, -948.5F,
						-993.0F)));
		g2.fill(page);
		g2.setPaint(new Color(7631988));
		g2.setStroke(new BasicStroke(3.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0F));
		g2.draw(page);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				0.3F * baseAlpha));
		GeneralPath highlight = new GeneralPath();
		highlight.moveTo(2.574, 27.813);
		highlight.lineTo(2.574, 10.811);
		highlight.lineTo(44.776, 10.811);
		highlight.lineTo(44.776, 36.211);
		highlight.lineTo(10.374, 36.211);
		highlight.closePath();
		g2.setPaint(new LinearGradientPaint(
				new Point2D.Double(951.07421875, -1016.5106811523438),
				new Point2D.Double(993.2764282226562, -1016.5106811523438),
				new float[] { 0.0F, 1.0F },
				new Color[] { Color.WHITE, new Color(16777215, true) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(1.0F, 0.0F, 0.0F, -1.0F, -948.5F,
						-993.0F)));
		g2.fill(highlight);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				1.0F * baseAlpha));
		final float groupAlpha = baseAlpha * 1.0F;
		// One path with two subpaths, the second lying inside the first; it is filled with the
		// default winding rule, so reversing the point order of either subpath can change whether
		// the inner part shows as a hole.
		GeneralPath glyph = new GeneralPath();
		glyph.moveTo(32.567, 21.667);
		glyph.lineTo(32.567, 20.307);
		glyph.lineTo(29.794, 20.307);
		glyph.lineTo(29.794, 21.667);
		glyph.lineTo(29.594, 21.667);
		glyph.lineTo(28.082, 21.667);
		glyph.lineTo(28.082, 20.307);
		glyph.lineTo(26.42, 20.307);
		glyph.lineTo(26.42, 21.667);
		glyph.lineTo(21.428, 21.667);
		glyph.lineTo(21.428, 15.114);
		glyph.lineTo(26.42, 15.114);
		glyph.lineTo(26.42, 16.5);
		glyph.lineTo(24.754, 16.5);
		glyph.lineTo(24.754, 18.013);
		glyph.lineTo(29.796, 18.013);
		glyph.lineTo(29.796, 16.5);
		glyph.lineTo(28.085, 16.5);
		glyph.lineTo(28.085, 15.114);
		glyph.lineTo(28.085, 14.231);
		glyph.lineTo(28.085, 13.601);
		glyph.lineTo(21.431, 13.601);
		glyph.lineTo(20.119999, 13.601);
		glyph.lineTo(19.918, 13.601);
		glyph.lineTo(19.918, 17.534);
		glyph.lineTo(18.255, 17.534);
		glyph.lineTo(18.255, 19.046);
		glyph.lineTo(19.918, 19.046);
		glyph.lineTo(19.918, 21.667);
		glyph.lineTo(19.918, 23.18);
		glyph.lineTo(19.918, 26.558);
		glyph.lineTo(19.918, 28.07);
		glyph.lineTo(21.432, 28.07);
		glyph.lineTo(28.085999, 28.07);
		glyph.lineTo(29.596998, 28.07);
		glyph.lineTo(29.596998, 26.558);
		glyph.lineTo(29.596998, 23.18);
		glyph.lineTo(32.773, 23.18);
		glyph.lineTo(32.773, 24.686);
		glyph.lineTo(31.331999, 24.686);
		glyph.lineTo(31.331999, 28.138);
		glyph.lineTo(32.773, 28.138);
		glyph.lineTo(32.773, 30.085001);
		glyph.lineTo(18.252998, 30.085001);
		glyph.lineTo(18.252998, 31.598001);
		glyph.lineTo(32.770996, 31.598001);
		glyph.lineTo(34.432995, 31.598001);
		glyph.lineTo(34.432995, 30.087002);
		glyph.lineTo(34.432995, 23.181002);
		glyph.lineTo(34.432995, 21.82);
		glyph.lineTo(34.432995, 21.671);
		glyph.lineTo(32.567993, 21.671);
		glyph.lineTo(32.567993, 21.667);
		glyph.closePath();
		glyph.moveTo(28.083, 26.558);
		glyph.lineTo(26.482, 26.558);
		glyph.lineTo(26.482, 25.045);
		glyph.lineTo(23.028, 25.045);
		glyph.lineTo(23.028, 26.558);
		glyph.lineTo(21.429, 26.558);
		glyph.lineTo(21.429, 23.18);
		glyph.lineTo(28.083, 23.18);
		glyph.lineTo(28.083, 26.558);
		glyph.closePath();
		g2.setPaint(Color.BLACK);
		g2.fill(glyph);
		// These six small squares reuse the black paint still set from the glyph fill.
		g2.fill(new Rectangle2D.Double(16.59000015258789,
				28.575000762939453, 1.6640000343322754,
				1.5099999904632568));
		g2.fill(new Rectangle2D.Double(16.59000015258789,
				31.597999572753906, 1.6640000343322754,
				1.5119999647140503));
		g2.fill(new Rectangle2D.Double(14.925000190734863,
				30.084999084472656, 1.6640000343322754,
				1.5130000114440918));
		g2.fill(new Rectangle2D.Double(16.59000015258789,
				16.020999908447266, 1.6640000343322754,
				1.5140000581741333));
		g2.fill(new Rectangle2D.Double(16.59000015258789,
				19.045000076293945, 1.6640000343322754,
				1.5119999647140503));
		g2.fill(new Rectangle2D.Double(14.925000190734863,
				17.534000396728516, 1.6640000343322754,
				1.5119999647140503));
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				0.7F * (groupAlpha / 1.0F)));
		Rectangle2D.Double shine = new Rectangle2D.Double(
				38.744998931884766, 10.810999870300293,
				6.550000190734863, 25.402000427246094);
		// The transform maps (x, y) to (-x - 832, y - 997.2012), so the start lands near (45.29,
		// 23.51) and the end near (38.75, 23.51): the fade runs right to left across the strip's x
		// range of 38.745 to 45.295.
		g2.setPaint(new LinearGradientPaint(
				new Point2D.Double(-877.294921875, 1020.712890625),
				new Point2D.Double(-870.7451171875, 1020.712890625),
				new float[] { 0.0F, 1.0F },
				new Color[] { new Color(16316665), new Color(16777215, true) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(-1.0F, 0.0F, 0.0F, 1.0F, -832.0F,
						-997.2012F)));
		g2.fill(shine);
	}

	public static int getMinWidth() 
	{
		return 0;
	}

	public static int getMinHeight() 
	{
		return 0;
	}

	/**
	 * 50 is both the size of the space paintDocument draws in and the divisor paintIcon scales by.
	 */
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

	public DocumentTextIcon() 
	{
		this.width = DocumentTextIcon.getDefaultWidth();
		this.height = DocumentTextIcon.getDefaultHeight();
	}

	public int getIconHeight() 
	{
		return this.height;
	}

	public int getIconWidth() 
	{
		return this.width;
	}

	/**
	 * Copies the size without checks; a zero width or height makes paintIcon scale by 0 and draw
	 * nothing.
	 */
	public void setDimension(Dimension newDimension) 
	{
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	public void paintIcon(final Component component, final Graphics graphics, int x, int y) 
	{
		
		// Works on a copy, because paintDocument leaves its paint, stroke and composite set
		// (composite at 70 percent of entry alpha), and the translate, scale and clip must not
		// reach the caller's Graphics either; dispose releases the copy.
		Graphics2D g2 = (Graphics2D) graphics.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2.translate(x, y);
		
		double xScale = (double) width
				/ (double) DocumentTextIcon.getDefaultWidth();
		double yScale = (double) height
				/ (double) DocumentTextIcon.getDefaultHeight();
		// The smaller ratio keeps the drawing square and inside both sides: for 100 by 50, xScale
		// is 2.0 and yScale 1.0, so it draws at scale 1.0 in the left 50 by 50 pixels.
		double finalScale = Math.min(xScale, yScale);
		
		g2.clipRect(0, 0, width, height);
		g2.scale(finalScale, finalScale);
		paintDocument(g2);
		g2.dispose();
	}
}
