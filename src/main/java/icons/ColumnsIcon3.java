/*
 * Paints a fixed 50 by 50 vector picture and exposes it as a resizable Swing icon. drawColumnsIcon
 * holds the whole picture: two gray connector lines, then two matching groups, one top-left and
 * one bottom-right. Each group is a tall gradient-filled, outlined rectangle with a translucent
 * top highlight and two smaller outlined boxes overlapping it, each box with its own highlight
 * strip. paintIcon is the entry point: it copies the caller's Graphics, moves it to (x, y), clips
 * to the current icon size and scales uniformly before calling drawColumnsIcon. setDimension
 * changes the size that paintIcon and the size getters use.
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
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

public class ColumnsIcon3 implements org.pushingpixels.flamingo.api.common.icon.ResizableIcon
{

/**
 * Draws in the 50 by 50 design space and applies no scaling of its own, so the caller sets the
 * transform. Each later shape paints over the earlier ones, so the order of the steps is the
 * stacking order. The paint, stroke and composite of g are changed and stay changed on return,
 * which matters to any caller that passes a Graphics2D it keeps using.
 */
public static void drawColumnsIcon(Graphics2D g)
{
	java.awt.Shape shape = null;
	float baseAlpha = 1.0f;
	// The caller's opacity is used only when its composite is an AlphaComposite with the SRC_OVER
	// rule. Any other composite leaves baseAlpha at 1, and the translucent steps below then use a
	// plain 0.5.
	java.awt.Composite tsc = g.getComposite();
	if(tsc instanceof java.awt.AlphaComposite)
	{
		java.awt.AlphaComposite tac = (java.awt.AlphaComposite) tsc;
		if(tac.getRule() == java.awt.AlphaComposite.SRC_OVER) baseAlpha = tac.getAlpha();
	}
	LinkedList<AffineTransform> transformations = new LinkedList<>();
	// The two gray lines form an L. The vertical one at x 11.67 runs from y 41.64 up to 24.58. The
	// horizontal one at y 40.64 reaches x 30.24, where its end lies under the bottom-right shapes
	// drawn later.
	shape = new Line2D.Float(11.67f, 41.642f, 11.67f, 24.58f);
	g.setPaint(new Color(0x747474));
	// This 2-unit stroke stays in force for every outline below, since no later step sets another.
	g.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
	g.draw(shape);
	shape = new Line2D.Float(11.214f, 40.643f, 30.238f, 40.643f);
	g.draw(shape);
	shape = new Rectangle2D.Double(8.430999755859375, 1.1929999589920044, 16.392000198364258, 22.63599967956543);
	// The gradient points are given in a shifted space that the transform's translation moves
	// back. 570.43 - 562 = 8.43 and 586.82 - 562 = 24.82, the rectangle's left and right edges
	// (8.431 + 16.392), so the fill runs from light to darker blue across its full width.
	g.setPaint(new LinearGradientPaint(new Point2D.Double(570.4307250976562, 754.51171875), new Point2D.Double(586.8223266601562, 754.51171875), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xbed4ee), new Color(0x69a9dc) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
	g.fill(shape);
	// The outline is drawn after the fill so the border sits on top of the gradient.
	g.setPaint(new Color(0x1082c5));
	g.draw(shape);

	// Highlights are drawn at half the caller's opacity; a caller alpha of 0.8 gives 0.4.
	g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, (0.5f) * baseAlpha));

	shape = new Rectangle2D.Double(9.291999816894531, 1.9539999961853027, 14.583000183105469, 2.2219998836517334);
	// This transform swaps and flips the axes. The start point maps to (16.58, 4.18) and the end
	// to (16.58, 1.95), so the gradient runs vertically from fully transparent white at the
	// strip's bottom edge (1.954 + 2.222) to opaque white at its top.
	g.setPaint(new LinearGradientPaint(new Point2D.Double(-1707.7734375, 1503.5546875), new Point2D.Double(-1705.5517578125, 1503.5546875), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xffffff, true), Color.WHITE }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.0f, -1.0f, 1.0f, 0.0f, -1486.9707f, -1703.5981f)));
	g.fill(shape);

	// Restores the caller's full opacity so the next box is drawn solid.
	g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, (1.0f) * baseAlpha));
	baseAlpha *= 1.0f;

	// This box spans x 1.62 to 13.71, so it overlaps the tall rectangle's left edge at 8.43. It is
	// drawn after that rectangle and hides that part of it. The second box below repeats it 10.44
	// units lower (14.17 - 3.73).
	shape = new Rectangle2D.Double(1.621999979019165, 3.7339999675750732, 12.086999893188477, 7.103000164031982);
	g.setPaint(new LinearGradientPaint(new Point2D.Double(563.62109375, 749.2852172851562), new Point2D.Double(575.708984375, 749.2852172851562), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xbed4ee), new Color(0x69a9dc) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
	g.fill(shape);
	g.setPaint(new Color(0x1082c5));
	g.draw(shape);

	g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, (0.5f) * baseAlpha));

	// Narrow highlight strip in the box's right part, from x 11.80 to 13.32. The -844 translation
	// maps 855.80 to 11.80, the strip's left edge, so it fades from transparent at the left to
	// white at the right.
	shape = new Rectangle2D.Double(11.803000450134277, 4.36299991607666, 1.5130000114440918, 5.790999889373779);
	g.setPaint(new LinearGradientPaint(new Point2D.Double(855.8026733398438, 1661.2587890625), new Point2D.Double(857.31640625, 1661.2587890625), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xffffff, true), Color.WHITE }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -844.0f, -1654.0f)));
	g.fill(shape);
	baseAlpha /= 1.0f;

	g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, (1.0f) * baseAlpha));
	baseAlpha *= 1.0f;

	shape = new Rectangle2D.Double(1.621999979019165, 14.170000076293945, 12.086999893188477, 7.1020002365112305);
	g.setPaint(new LinearGradientPaint(new Point2D.Double(563.62109375, 759.720703125), new Point2D.Double(575.708984375, 759.720703125), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xbed4ee), new Color(0x69a9dc) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
	g.fill(shape);
	g.setPaint(new Color(0x1082c5));
	g.draw(shape);

	g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, (0.5f) * baseAlpha));

	shape = new Rectangle2D.Double(11.803000450134277, 14.838000297546387, 1.5130000114440918, 5.789000034332275);
	g.setPaint(new LinearGradientPaint(new Point2D.Double(855.8026733398438, 1671.732421875), new Point2D.Double(857.31640625, 1671.732421875), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xffffff, true), Color.WHITE }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -844.0f, -1654.0f)));
	g.fill(shape);
	baseAlpha /= 1.0f;

	g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, (1.0f) * baseAlpha));
	baseAlpha *= 1.0f;

	// The bottom-right group repeats the top-left layout with every shape shifted by about 20.67
	// to the right and 23.49 down: 8.43 becomes 29.10 and 1.19 becomes 24.69.
	shape = new Rectangle2D.Double(29.099000930786133, 24.68600082397461, 16.389999389648438, 22.636999130249023);
	g.setPaint(new LinearGradientPaint(new Point2D.Double(591.0985717773438, 778.00390625), new Point2D.Double(607.48828125, 778.00390625), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xbed4ee), new Color(0x69a9dc) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
	g.fill(shape);
	g.setPaint(new Color(0x1082c5));
	g.draw(shape);

	g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, (0.5f) * baseAlpha));

	shape = new Rectangle2D.Double(29.959999084472656, 25.44499969482422, 14.581999778747559, 2.2230000495910645);
	g.setPaint(new LinearGradientPaint(new Point2D.Double(-1731.265625, 1524.22265625), new Point2D.Double(-1729.04345703125, 1524.22265625), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xffffff, true), Color.WHITE }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.0f, -1.0f, 1.0f, 0.0f, -1486.9707f, -1703.5981f)));
	g.fill(shape);
	baseAlpha /= 1.0f;

	g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, (1.0f) * baseAlpha));
	baseAlpha *= 1.0f;

	shape = new Rectangle2D.Double(22.288999557495117, 27.22599983215332, 12.086000442504883, 7.103000164031982);
	g.setPaint(new LinearGradientPaint(new Point2D.Double(584.2891235351562, 772.7772827148438), new Point2D.Double(596.375, 772.7772827148438), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xbed4ee), new Color(0x69a9dc) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
	g.fill(shape);
	g.setPaint(new Color(0x1082c5));
	g.draw(shape);

	g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, (0.5f) * baseAlpha));

	shape = new Rectangle2D.Double(32.470001220703125, 27.854000091552734, 1.5140000581741333, 5.790999889373779);
	g.setPaint(new LinearGradientPaint(new Point2D.Double(876.4697265625, 1684.75), new Point2D.Double(877.9833984375, 1684.75), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xffffff, true), Color.WHITE }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -844.0f, -1654.0f)));
	g.fill(shape);
	baseAlpha /= 1.0f;

	g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, (1.0f) * baseAlpha));
	baseAlpha *= 1.0f;

	shape = new Rectangle2D.Double(22.288999557495117, 37.6619987487793, 12.086000442504883, 7.1020002365112305);
	g.setPaint(new LinearGradientPaint(new Point2D.Double(584.2891235351562, 783.212890625), new Point2D.Double(596.375, 783.212890625), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xbed4ee), new Color(0x69a9dc) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
	g.fill(shape);
	g.setPaint(new Color(0x1082c5));
	g.draw(shape);

	g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, (0.5f) * baseAlpha));

	// Last highlight. The composite stays at half opacity after it; in paintIcon that only affects
	// the copy, which is then disposed.
	shape = new Rectangle2D.Double(32.470001220703125, 38.33000183105469, 1.5140000581741333, 5.789000034332275);
	g.setPaint(new LinearGradientPaint(new Point2D.Double(876.4697265625, 1695.224609375), new Point2D.Double(877.9833984375, 1695.224609375), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xffffff, true), Color.WHITE }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -844.0f, -1654.0f)));
	g.fill(shape);
	baseAlpha /= 1.0f;

}
        /**
         * Fixed size hints: a minimum of 0 and a default of 50 in each direction. The default is
         * also the design size that paintIcon scales from.
         */
        public static int getMinWidth() { return 0; }
        public static int getMinHeight() { return 0; }
		public static int getDefaultWidth() { return 50; }
		public static int getDefaultHeight() { return 50; }

        /**
         * Current size in pixels, starting at the default; each instance keeps its own size.
         */
        int iconWidth = getDefaultWidth();
        int iconHeight = getDefaultHeight();
		public int getIconHeight() { return iconHeight; }
		public int getIconWidth() { return iconWidth; }
		/**
		 * Takes the width and height as given, with no checks. A null Dimension throws, and a zero
		 * size makes paintIcon scale by zero, so nothing is visible.
		 */
		public void setDimension(Dimension newDimension)
		{
			iconWidth = newDimension.width;
			iconHeight = newDimension.height;
		}

		public void paintIcon(Component c, Graphics g, int x, int y)
		{
			// Works on a copy so that the transform, clip, hint, paint, stroke and composite
			// changed here and in drawColumnsIcon never reach the caller's Graphics. The cast
			// needs a Graphics2D, and dispose at the end releases the copy.
			Graphics2D g2d = (Graphics2D) g.create();
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

			g2d.translate(x, y);
			double coef1 = (double) iconWidth / (double) getDefaultWidth();
			double coef2 = (double) iconHeight / (double) getDefaultHeight();
			// The smaller ratio keeps the picture square and fits both sides. For a 100 by 60 icon
			// the ratios are 2.0 and 1.2, so it scales by 1.2 and draws a 60 by 60 picture at the
			// left of the 100-wide area.
			double coef = Math.min(coef1, coef2);
			// The clip is set before scaling, so it is in pixel units of the icon size and keeps
			// the drawing inside the icon bounds.
			g2d.clipRect(0, 0, iconWidth, iconHeight);
			g2d.scale(coef, coef);
			drawColumnsIcon(g2d);
			g2d.dispose();
		}
}
