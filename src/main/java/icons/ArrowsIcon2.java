/*
 * Paints a fixed vector picture of three gradient-filled boxes joined by two dark connectors with
 * arrow heads, defined in a 50 by 50 unit space, and offers it as a resizable Flamingo icon.
 * paintIcon works on a copy of the caller's Graphics: it turns on anti-aliasing, moves to the
 * requested position, clips to the current size and scales uniformly before calling the static
 * paintContent, which draws every shape in a fixed order. The only per-instance state is the width
 * and height set through setDimension, which paintIcon reads on each call.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.MultipleGradientPaint.ColorSpaceType;
import java.awt.MultipleGradientPaint.CycleMethod;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class ArrowsIcon2 implements ResizableIcon {
	/**
	 * Draws in the 50-unit design space of getDefaultWidth and getDefaultHeight, so callers must
	 * scale g first, as paintIcon does. The paint, stroke and composite set here stay on g after
	 * return, which is why paintIcon passes a disposable copy.
	 */
	public static void paintContent(Graphics2D g) {
        Shape shadow = null;
        // Base opacity that every later overlay multiplies with. It takes the caller's alpha only
        // when the incoming composite is a SRC_OVER AlphaComposite, and otherwise stays 1. With an
        // incoming alpha of 0.6, the highlights later paint at 0.7 × 0.6 = 0.42 and the sheens at
        // 0.3.
        var shadowalpha = 1f;
        var composite = g.getComposite();
        if (composite instanceof AlphaComposite && ((AlphaComposite) composite).getRule() == AlphaComposite.SRC_OVER) {
            shadowalpha = ((AlphaComposite) composite).getAlpha();
        } 

        // right connector
        var path = new LinkedList<Object>();
        
        // The connectors are drawn before any setComposite call, so they use the caller's
        // composite unchanged.
        Line2D line = new Line2D.Float(31.208f, 26.704f, 31.208f, 18.106f);
	    
        g.setPaint(new Color(0x1d2529));
        // This 3-unit stroke is never replaced, so the box outlines drawn later are also 3 units
        // wide, centred on each rectangle edge.
        g.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g.draw(line);
        
        // The horizontal run ends at x 39.897, where the arrow head takes over; the head's tip
        // reaches x 42.01, beyond the end of the line.
        line = new Line2D.Float(29.742f, 27.312f, 39.897f, 27.312f);
		g.draw(line);




        // right arrow head
        var arrowHead = new GeneralPath();
        // A closed notched chevron, filled with the same dark paint as the lines, pointing right
        // around (39.9, 27.3).
        arrowHead.moveTo(38.583, 28.88);
		arrowHead.lineTo(39.898, 27.312);
		arrowHead.lineTo(38.583, 25.753);
		arrowHead.lineTo(37.784, 25.156);
		arrowHead.lineTo(37.784, 24.182);
		arrowHead.lineTo(39.899, 25.753);
		arrowHead.lineTo(42.01, 27.315);
		arrowHead.lineTo(39.899, 28.88);
		arrowHead.lineTo(37.784, 30.441);
		arrowHead.lineTo(37.784, 29.473);
		arrowHead.closePath();
		

        g.fill(arrowHead);


        // left connector
		line = new Line2D.Float(17.975f, 18.106f, 17.975f, 26.704f);
		g.draw(line);
		
		line = new Line2D.Float(9.286f, 27.312f, 19.414f, 27.312f);
		g.draw(line);
		
		var left_arrow_head = new GeneralPath();
		// Mirror image of the right head, with its tip at x 7.302, past the line's left end at
		// 9.286.
		left_arrow_head.moveTo(11.269, 29.473);
		left_arrow_head.lineTo(11.269, 30.441);
		left_arrow_head.lineTo(9.286, 28.88);
		left_arrow_head.lineTo(7.302, 27.315);
		left_arrow_head.lineTo(9.286, 25.753);
		left_arrow_head.lineTo(11.269, 24.182);
		left_arrow_head.lineTo(11.269, 25.156);
		left_arrow_head.lineTo(10.52, 25.753);
		left_arrow_head.lineTo(9.287, 27.312);
		left_arrow_head.lineTo(10.52, 28.88);
		left_arrow_head.closePath();

		g.fill(left_arrow_head);



        // top box
        Rectangle2D rect = new Rectangle2D.Double(11.76099967956543, 11.10099983215332, 25.391000747680664, 11.086000442504883);
        // The transform shifts by (-562, -742), so the start 573.761 maps to x 11.761 and the end
        // 599.151 maps to x 37.151. These are the box's left edge and its right edge (11.761 +
        // 25.391), so the colour sweeps across the box exactly once.
        Paint paint = new LinearGradientPaint(
                new Point2D.Double(573.7606811523438, 758.6444702148438), new Point2D.Double(599.1514282226562, 758.6444702148438),
                new float[] { 0f, 1f },new Color[] { new Color(0xbed4ee), new Color(0x69a9dc), },
                CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, 1f, -562.000000000000000, -742.000000000000000));
        g.setPaint(paint);
        g.fill(rect);
        // The outline is drawn after the fill so that the inner half of the stroke lies on top of
        // the gradient.
        g.setPaint(new Color(0x1082c5));
        g.draw(rect);

        // top box highlight
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * shadowalpha));

        rect = new Rectangle2D.Double(33.75299835205078, 12.125, 2.61899995803833, 8.895999908447266);
        // The shift of (-844, -1654) aligns the gradient with this strip: 877.753 maps to 33.753
        // and 880.372 to 36.372. A Color built with hasAlpha true and no alpha byte is fully
        // transparent white, so the strip fades in toward the box's right edge.
        paint = new LinearGradientPaint(new Point2D.Double(877.7529296875, 1670.5732421875), new Point2D.Double(
                880.3720703125, 1670.5732421875), new float[] { 0f, 1f }, new Color[] { new Color(0xffffff, true), Color.WHITE },
                CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, 1f, -844.000000000000000, -1654.000000000000000));
        g.setPaint(paint);
        g.fill(rect);

        // top box sheen
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * shadowalpha));

        rect = new Rectangle2D.Double(13.333000183105469, 12.708000183105469, 22.36400032043457, 7.875);
        // The stops are reversed here: opaque white at x 13.333 fades to transparent at x 35.697,
        // so the sheen brightens the left side of the box.
        paint = new LinearGradientPaint(
                new Point2D.Double(857.333984375, 1670.64453125), new Point2D.Double(879.6973266601562, 1670.64453125),
                new float[] { 0f, 1f }, new Color[] { Color.WHITE, new Color(0xffffff, true) }, CycleMethod.NO_CYCLE, ColorSpaceType.SRGB,
                new AffineTransform(1f, 0f, 0f, 1f, -844.000000000000000, -1654.000000000000000));
        g.setPaint(paint);
        g.fill(rect);

        // bottom-right box
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f * shadowalpha));

        rect = new Rectangle2D.Double(27.8700008392334, 32.26499938964844, 18.562999725341797, 8.104000091552734);
        // Uses the same colours and shift as the top box: 589.870 − 562 = 27.870 and 608.434 − 562
        // = 46.434 bound this box.
        paint = new LinearGradientPaint(
                new Point2D.Double(589.8701171875, 778.31640625), new Point2D.Double(608.43359375, 778.31640625),
                new float[] { 0f, 1f }, new Color[] { new Color(0xbed4ee), new Color(0x69a9dc), }, CycleMethod.NO_CYCLE, ColorSpaceType.SRGB,
                new AffineTransform(1f, 0f, 0f, 1f, -562.000000000000000, -742.000000000000000));
        g.setPaint(paint);
        g.fill(rect);

        // bottom-right box outline
        g.setPaint(new Color(0x1082c5));
        g.draw(rect);

        // bottom-right box highlight
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * shadowalpha));

        rect = new Rectangle2D.Double(43.95000076293945, 33.01499938964844, 1.9129999876022339, 6.500999927520752);
        paint = new LinearGradientPaint(
                new Point2D.Double(887.9501953125, 1690.265625), new Point2D.Double(889.86328125, 1690.265625),
                new float[] { 0f, 1f }, new Color[] { new Color(0xffffff, true), Color.WHITE }, CycleMethod.NO_CYCLE, ColorSpaceType.SRGB,
                new AffineTransform(1f, 0f, 0f, 1f, -844.000000000000000, -1654.000000000000000));
        g.setPaint(paint);
        g.fill(rect);

        // bottom-right box sheen
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * shadowalpha));

        rect = new Rectangle2D.Double(29.020000457763672, 33.4379997253418, 16.35300064086914, 5.757999897003174);
        paint = new LinearGradientPaint(
                new Point2D.Double(873.0194702148438, 1690.31640625), new Point2D.Double(889.3720703125, 1690.31640625),
                new float[] { 0f, 1f }, new Color[] { Color.WHITE, new Color(0xffffff, true) }, CycleMethod.NO_CYCLE, ColorSpaceType.SRGB,
                new AffineTransform(1f, 0f, 0f, 1f, -844.000000000000000, -1654.000000000000000));
        g.setPaint(paint);
        g.fill(rect);

        // bottom-left box
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f * shadowalpha));

        rect = new Rectangle2D.Double(2.4790000915527344, 32.26499938964844, 18.562000274658203, 8.104000091552734);
        paint = new LinearGradientPaint(
                new Point2D.Double(564.478515625, 778.31640625), new Point2D.Double(583.041015625, 778.31640625),
                new float[] { 0f, 1f }, new Color[] { new Color(0xbed4ee), new Color(0x69a9dc), }, CycleMethod.NO_CYCLE, ColorSpaceType.SRGB,
                new AffineTransform(1f, 0f, 0f, 1f, -562.000000000000000, -742.000000000000000));
        g.setPaint(paint);
        g.fill(rect);

        // bottom-left box outline
        g.setPaint(new Color(0x1082c5));
        g.draw(rect);

        // bottom-left box highlight
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * shadowalpha));

        rect = new Rectangle2D.Double(18.558000564575195, 33.01499938964844, 1.9140000343322754, 6.500999927520752);
        paint = new LinearGradientPaint(
                new Point2D.Double(862.55859375, 1690.265625), new Point2D.Double(864.4716796875, 1690.265625),
                new float[] { 0f, 1f }, new Color[] { new Color(0xffffff, true), Color.WHITE }, CycleMethod.NO_CYCLE, ColorSpaceType.SRGB,
                new AffineTransform(1f, 0f, 0f, 1f, -844.000000000000000, -1654.000000000000000));
        g.setPaint(paint);
        g.fill(rect);

        // bottom-left box sheen
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * (shadowalpha / 1.0f)));

        rect = new Rectangle2D.Double(3.628999948501587, 33.4379997253418, 16.35099983215332, 5.757999897003174);
        paint = new LinearGradientPaint(
                new Point2D.Double(847.62890625, 1690.31640625), new Point2D.Double(863.9805297851562, 1690.31640625),
                new float[] { 0f, 1f }, new Color[] { Color.WHITE, new Color(0xffffff, true) }, CycleMethod.NO_CYCLE, ColorSpaceType.SRGB,
                new AffineTransform(1f, 0f, 0f, 1f, -844.000000000000000, -1654.000000000000000));
        g.setPaint(paint);
        g.fill(rect);
    }

	/**
	 * The design space starts at (0, 0); paintIcon moves only by the x and y passed to it.
	 */
	public static int getOriginX() {
		return 0 ;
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

	/**
	 * Both start at the design size of 50, so an icon that never receives a dimension paints at
	 * scale 1.
	 */
	int width = getDefaultWidth();
	int height = getDefaultHeight();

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
		// The values are taken as given, with no check; a zero makes paintIcon scale by 0, so
		// nothing visible is drawn.
		width = newDimension.width;
		height = newDimension.height;
	}

	@Override
	public void paintIcon(Component component, Graphics graphics, int x, int y) {
		// Working on a copy keeps the translate, clip, scale and the leftover composites off the
		// caller's Graphics; dispose releases the copy.
		Graphics2D g = (Graphics2D) graphics.create();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.translate(x, y);
		double coef1 = (double) width / (double) getDefaultWidth();
		double coef2 = (double) height / (double) getDefaultHeight();
		// Taking the smaller ratio keeps the aspect ratio. At 32 by 64 the ratios are 0.64 and
		// 1.28, so the picture is drawn 32 pixels square at the top of the area.
		double coef = Math.min(coef1, coef2);
		// The clip is set before scaling, so it is measured in the icon's pixel size rather than
		// in design units.
		g.clipRect(0, 0, width, height);
		g.scale(coef, coef);
		paintContent(g);
		g.dispose();
	}

	

}
