/*
 * Draws a 50-by-50 icon as a Flamingo ResizableIcon: two vertical lines, each dashed at the top
 * and solid below, with a gradient-filled box across them that carries a translucent highlight and
 * a bar joining the lines. paint draws layer by layer in design units, changing paint, stroke and
 * composite as it goes, and leaves the last ones on its Graphics2D. The highlight's opacity is
 * scaled by the alpha of the caller's SRC_OVER composite. paintIcon runs paint on an antialiased,
 * translated, clipped and uniformly scaled copy of the caller's Graphics and disposes the copy;
 * setDimension sets the size used there.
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
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class ColumnsIcon2 implements ResizableIcon {
    
    public static void paint(Graphics2D g) {
	Composite composite = g.getComposite();
        // alpha stays 1 unless the caller's composite is an AlphaComposite with rule SRC_OVER, in
        // which case its alpha is used: 0.5 makes the highlight 0.2 and the bar 0.5.
        float alpha = 1.0f;
        if (composite instanceof AlphaComposite) {
            AlphaComposite alphaComposite = (AlphaComposite) composite;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) alpha = alphaComposite.getAlpha();
        }
        // Each column is two pieces at one x: a dashed piece from y 0 to 33.664 and a solid piece
        // from 27.938 down past the 50-unit box, trimmed by paintIcon's clip. The box drawn later
        // covers the overlap.
        Shape shape
	    = new Line2D.Float(9.949F, 0.0F, 9.949F, 33.664F);
        g.setPaint(new Color(65793));
        Stroke stroke = new BasicStroke(3.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0F, (new float[] { 4.0F, 4.0F, 4.0F, 4.0F, 4.0F, 4.0F }), 0.0F);
        g.setStroke(stroke);
        g.draw(shape);
        shape = new Line2D.Float(9.949F, 27.938F, 9.949F, 61.602F);
        stroke = new BasicStroke(3.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0F);
        g.setStroke(stroke);
        g.draw(shape);
        shape = new Line2D.Float(38.051F, 0.0F, 38.051F, 33.664F);
        stroke = new BasicStroke(3.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0F, (new float[] { 4.0F, 4.0F, 4.0F, 4.0F, 4.0F, 4.0F }), 0.0F);
        g.setStroke(stroke);
        g.draw(shape);
        shape = new Line2D.Float(38.051F, 25.562F, 38.051F, 59.227F);
        stroke = new BasicStroke(3.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0F);
        g.setStroke(stroke);
        g.draw(shape);
        // The box runs from x 2.061 to 45.939 and from y 21.625 to 43.687, so both column lines at
        // x 9.949 and 38.051 pass through it.
        shape = new Rectangle2D.Double(2.0610001087188721, 21.625, 43.87799835205078, 22.062000274658203);
        // Its transform subtracts (1124, 1483), putting the gradient ends at (24, 21.96) and (24,
        // 43.708), the box's top and bottom, so the colour blends from top to bottom.
        Paint paint = new LinearGradientPaint(new Point2D.Double(1148.0, 1504.9599609375), new Point2D.Double(1148.0, 1526.7081298828125), new float[] { 0.0F, 1.0F }, new Color[] { new Color(6858715), new Color(4097735) }, MultipleGradientPaint.CycleMethod. NO_CYCLE, MultipleGradientPaint.ColorSpaceType. SRGB, new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, -1124.0F, -1483.0F));
        g.setPaint(paint);
        g.fill(shape);
        g.setPaint(new Color(3108271));
        // The outline reuses the solid 3-unit stroke set for the last line piece.
        g.draw(shape);
        // The highlight draws at 0.4 of the caller's alpha, or at 0.4 when there is no SRC_OVER
        // alpha.
        AlphaComposite alphaComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (0.4F * alpha));
        g.setComposite(alphaComposite);
        shape = new Rectangle2D.Double(2.8010001182556152, 22.07699966430664, 42.316001892089844, 20.95199966430664);
        // After the shift the blend runs from (45.097, 37.807) to (0.109, 26.625): white near the
        // lower right, moving to the second colour toward the upper left across the slightly inset
        // highlight rectangle.
        paint = new LinearGradientPaint(new Point2D.Double(1169.0966796875, 1520.806640625), new Point2D.Double(1124.10888671875, 1509.624755859375), new float[] { 0.0F, 1.0F }, new Color[] { Color.WHITE, new Color(16777215, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, -1124.0F, -1483.0F));
        g.setPaint(paint);
        g.fill(shape);
        // Resetting to the caller's alpha keeps the 0.4 factor off the bar; g leaves paint with
        // this SRC_OVER composite, whatever composite it came in with.
        alphaComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0F * alpha);
        g.setComposite(alphaComposite);
        alpha = alpha * 1.0F;
        // The bar starts at x 9.949 and is 28.102 wide, ending at 38.051, so it spans exactly
        // between the two column lines, 3.286 units tall near the box top.
        shape = new Rectangle2D.Double(9.949000358581543, 24.378000259399414, 28.101999282836914, 3.2860000133514404);
        g.setPaint(new Color(5988708));
        g.fill(shape);
        alpha = alpha / 1.0F;
    }

    public static int getMinimumWidth() { return 0; }

    public static int getMinimumHeight() { return 0; }

    public static int getDefaultWidth() { return 50; }

    public static int getDefaultHeight() { return 50; }

    int width = ColumnsIcon2.getDefaultWidth();

    int height = ColumnsIcon2.getDefaultHeight();

    public int getIconHeight() { return height; }

    public int getIconWidth() { return width; }

    public void setDimension(Dimension dimension) {
        width = dimension.width;
        height = dimension.height;
    }

    public void paintIcon(Component component, Graphics graphics, int x, int y) {
        Graphics2D g = (Graphics2D) graphics.create();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.translate(x, y);
        double d = Math.min((double) width / ColumnsIcon2.getDefaultWidth(),
			    (double) height / ColumnsIcon2.getDefaultHeight());
        g.clipRect(0, 0, width, height);
        g.scale(d, d);
        ColumnsIcon2.paint(g);
        g.dispose();
    }
}
