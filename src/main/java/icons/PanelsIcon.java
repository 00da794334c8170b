/*
 * Paints a fixed 50 by 50 vector picture and exposes it as a resizable Swing icon, with the same
 * sizing and painting steps as the column icon. The picture is made of dark lines: a base line,
 * two uprights and a top bar. A thinner shaft carries a right-pointing arrowhead, and a
 * down-pointing arrowhead sits at the foot of one upright. Three gradient-filled, outlined boxes
 * are drawn over the lines, two at the top and a larger one lower right, each then lightened by
 * translucent white strips. paintIcon scales this picture to the size last given to setDimension.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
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

public class PanelsIcon implements org.pushingpixels.flamingo.api.common.icon.ResizableIcon
{

/**
 * Draws in the 50 by 50 design space under whatever transform the caller has set. The order is the
 * stacking order, so the boxes drawn after the dark lines cover the line ends where they overlap.
 * The paint, stroke and composite of g stay changed on return.
 */
public static void drawPanelsIcon(Graphics2D g)
{
	java.awt.Shape shape = null;
	float baseAlpha = 1.0f;
	// Only a SRC_OVER AlphaComposite passes its alpha into baseAlpha; otherwise baseAlpha stays 1.
	java.awt.Composite tsc = g.getComposite();
	if(tsc instanceof java.awt.AlphaComposite)
	{
		java.awt.AlphaComposite tac = (java.awt.AlphaComposite) tsc;
		if(tac.getRule() == java.awt.AlphaComposite.SRC_OVER) baseAlpha = tac.getAlpha();
	}
	LinkedList<AffineTransform> transformations = new LinkedList<>();
	GeneralPath generalPath = new GeneralPath();
	g.setPaint(new Color(0x141515));
	g.fill(generalPath);
	// Dark lines with a 3-unit stroke. The base line sits at y 39.95. The left upright at x 8.92
	// rises to 13.15, under the upper left box. The top bar at y 10.10 runs between the two upper
	// boxes. The upright at x 14.10 ends at y 27.67, where the down arrowhead goes.
	shape = new Line2D.Float(7.435f, 39.945f, 36.561f, 39.945f);
	g.setPaint(new Color(0x1d2529));
	g.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
	g.draw(shape);
	shape = new Line2D.Float(8.918f, 40.893f, 8.918f, 13.152f);
	g.draw(shape);
	shape = new Line2D.Float(16.477f, 10.097f, 29.352f, 10.097f);
	g.draw(shape);
	shape = new Line2D.Float(14.102f, 13.118f, 14.102f, 27.666f);
	g.draw(shape);
	shape = new Line2D.Float(16.083f, 14.916f, 23.555f, 14.916f);
	// A thinner 2-unit stroke for the arrow shaft, which ends at x 23.555, the point the arrowhead
	// is built around.
	g.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
	g.draw(shape);
	// Right-pointing arrowhead that wraps the shaft's end at (23.555, 14.916) and reaches its tip
	// at x 25.43, filled solid black.
	generalPath = new GeneralPath();
	generalPath.moveTo(21.877f, 16.179f);
	generalPath.lineTo(23.555f, 14.916f);
	generalPath.lineTo(21.877f, 13.651f);
	generalPath.lineTo(21.049f, 13.173f);
	generalPath.lineTo(21.049f, 12.387f);
	generalPath.lineTo(23.238f, 13.651f);
	generalPath.lineTo(25.428f, 14.917f);
	generalPath.lineTo(23.238f, 16.179f);
	generalPath.lineTo(21.049f, 17.443f);
	generalPath.lineTo(21.049f, 16.658f);
	generalPath.closePath();
	g.setPaint(Color.BLACK);
	g.fill(generalPath);
	// The three boxes share the gradient space translated by (-562, -742). 564.29 - 562 = 2.29 and
	// 580.67 - 562 = 18.67, this box's left and right edges, so the blue runs across its full
	// width.
	shape = new Rectangle2D.Double(2.2880001068115234, 8.095999717712402, 16.3799991607666, 8.581000328063965);
	g.setPaint(new LinearGradientPaint(new Point2D.Double(564.287109375, 754.38671875), new Point2D.Double(580.6680297851562, 754.38671875), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xbed4ee), new Color(0x69a9dc) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
	g.fill(shape);
	g.setPaint(new Color(0x1082c5));
	// The stroke goes back to 3 units here and stays so for the remaining outlines.
	g.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
	g.draw(shape);
	shape = new Rectangle2D.Double(28.825000762939453, 8.095999717712402, 16.378999710083008, 8.581000328063965);
	g.setPaint(new LinearGradientPaint(new Point2D.Double(590.8251953125, 754.38671875), new Point2D.Double(607.2041015625, 754.38671875), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xbed4ee), new Color(0x69a9dc) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
	g.fill(shape);
	g.setPaint(new Color(0x1082c5));
	g.draw(shape);
	// Larger lower box, 20.85 by 10.93. The base line at y 39.95 runs into it from the left and is
	// hidden under its fill from x 25.60 on.
	shape = new Rectangle2D.Double(25.60099983215332, 33.816001892089844, 20.851999282836914, 10.925000190734863);
	g.setPaint(new LinearGradientPaint(new Point2D.Double(587.6005859375, 781.279296875), new Point2D.Double(608.4520874023438, 781.279296875), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xbed4ee), new Color(0x69a9dc) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
	g.fill(shape);
	g.setPaint(new Color(0x1082c5));
	g.draw(shape);
	// Down-pointing arrowhead at the foot of the upright at x 14.10. It wraps the line's end at y
	// 27.666 and reaches its tip at y 30.262.
	generalPath = new GeneralPath();
	generalPath.moveTo(12.604f, 26.057f);
	generalPath.lineTo(14.102f, 27.666f);
	generalPath.lineTo(15.599f, 26.057f);
	generalPath.lineTo(16.167f, 25.069f);
	generalPath.lineTo(17.096f, 25.069f);
	generalPath.lineTo(15.599f, 27.673f);
	generalPath.lineTo(14.102f, 30.262f);
	generalPath.lineTo(12.604f, 27.673f);
	generalPath.lineTo(11.106f, 25.069f);
	generalPath.lineTo(12.036f, 25.069f);
	generalPath.closePath();
	g.setPaint(Color.BLACK);
	g.fill(generalPath);

	// Every highlight from here on uses half the caller's alpha, and the composite stays at that
	// value on return.
	g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, (0.5f) * baseAlpha));

	// Narrow vertical strips at each box's right side come first. With the (-844, -1654)
	// translation, each fades from transparent white at its left edge (887.70 - 844 = 43.70) to
	// opaque white at its right edge.
	shape = new Rectangle2D.Double(43.70399856567383, 34.39099884033203, 2.046999931335449, 9.845999717712402);
	g.setPaint(new LinearGradientPaint(new Point2D.Double(887.7041015625, 1693.3134765625), new Point2D.Double(889.7509765625, 1693.3134765625), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xffffff, true), Color.WHITE }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -844.0f, -1654.0f)));
	g.fill(shape);

	g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, (0.5f) * baseAlpha));

	shape = new Rectangle2D.Double(42.45199966430664, 8.727999687194824, 2.0490000247955322, 7.341000080108643);
	g.setPaint(new LinearGradientPaint(new Point2D.Double(886.4520874023438, 1666.3984375), new Point2D.Double(888.5009765625, 1666.3984375), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xffffff, true), Color.WHITE }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -844.0f, -1654.0f)));
	g.fill(shape);

	g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, (0.5f) * baseAlpha));

	shape = new Rectangle2D.Double(16.08300018310547, 8.727999687194824, 2.0480000972747803, 7.341000080108643);
	g.setPaint(new LinearGradientPaint(new Point2D.Double(860.083984375, 1666.3984375), new Point2D.Double(862.1309204101562, 1666.3984375), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xffffff, true), Color.WHITE }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -844.0f, -1654.0f)));
	g.fill(shape);

	g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, (0.5f) * baseAlpha));

	// Wider strips covering most of each box reverse the stops. They fade from opaque white at the
	// left edge (565.07 - 562 = 3.07) to transparent at the right, so each box gets a light left
	// side plus the narrow right rim.
	shape = new Rectangle2D.Double(3.072000026702881, 9.130000114440918, 14.270000457763672, 6.513000011444092);
	g.setPaint(new LinearGradientPaint(new Point2D.Double(565.0723266601562, 754.38671875), new Point2D.Double(579.341796875, 754.38671875), new float[] { 0.0f, 1.0f }, new Color[] { Color.WHITE, new Color(0xffffff, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
	g.fill(shape);

	g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, (0.5f) * baseAlpha));

	shape = new Rectangle2D.Double(29.768999099731445, 9.130000114440918, 14.270000457763672, 6.513000011444092);
	g.setPaint(new LinearGradientPaint(new Point2D.Double(591.7686157226562, 754.38671875), new Point2D.Double(606.0380859375, 754.38671875), new float[] { 0.0f, 1.0f }, new Color[] { Color.WHITE, new Color(0xffffff, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
	g.fill(shape);

	g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, (0.5f) * baseAlpha));

	// The lower box's wide highlight starts 1.31 units inside its left edge (26.91 against 25.60).
	// It ends at x 45.20, overlapping the narrow strip that spans 43.70 to 45.75.
	shape = new Rectangle2D.Double(26.909000396728516, 34.880001068115234, 18.295000076293945, 8.762999534606934);
	g.setPaint(new LinearGradientPaint(new Point2D.Double(588.9091796875, 781.26171875), new Point2D.Double(607.2041015625, 781.26171875), new float[] { 0.0f, 1.0f }, new Color[] { Color.WHITE, new Color(0xffffff, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
	g.fill(shape);

}
        /**
         * Size hints: a minimum of 0 and a default of 50, the default being the design size that
         * paintIcon scales from.
         */
        public static int getMinWidth() { return 0; }
        public static int getMinHeight() { return 0; }
		public static int getDefaultWidth() { return 50; }
		public static int getDefaultHeight() { return 50; }

        /**
         * Per-instance size in pixels, starting at the default.
         */
        int iconWidth = getDefaultWidth();
        int iconHeight = getDefaultHeight();
		public int getIconHeight() { return iconHeight; }
		public int getIconWidth() { return iconWidth; }
		/**
		 * Stores the new size unchecked. A null Dimension throws, and a zero side leaves paintIcon
		 * scaling by zero.
		 */
		public void setDimension(Dimension newDimension)
		{
			iconWidth = newDimension.width;
			iconHeight = newDimension.height;
		}

		public void paintIcon(Component c, Graphics g, int x, int y)
		{
			// A disposable copy keeps every state change from reaching the caller's Graphics. The
			// cast needs a Graphics2D.
			Graphics2D g2d = (Graphics2D) g.create();
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

			g2d.translate(x, y);
			double coef1 = (double) iconWidth / (double) getDefaultWidth();
			double coef2 = (double) iconHeight / (double) getDefaultHeight();
			// The smaller ratio wins so the square picture fits. A 40 by 80 icon gives 0.8 and
			// 1.6, so it scales by 0.8 and fills a 40 by 40 area at the top.
			double coef = Math.min(coef1, coef2);
			// The clip is applied before scaling, so its bounds are the icon's pixel size rather
			// than design units.
			g2d.clipRect(0, 0, iconWidth, iconHeight);
			g2d.scale(coef, coef);
			drawPanelsIcon(g2d);
			g2d.dispose();
		}
}
