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
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * A class which implements the Icon interface and paints the pill icon.
 */
public class PillIcon2 implements ResizableIcon {

    /**
     * Paints the image.
     */
    public static void paintPill(Graphics2D g2) {
        LinkedList<AffineTransform> transformStack = null;
        float origAlpha = 1.0f;
        Composite origComposite = g2.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite =
                    (AlphaComposite) origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        transformStack = new LinkedList<AffineTransform>();

        Shape shape = new Rectangle2D.Double(6.861000061035156,0.07199999690055847,11.003999710083008,17.92799949645996);
        // The gradient is defined in a unit square that the transform stretches over the
        // rectangle. x 0.99997 maps to 6.861 + 0.99997 × 11.004 ≈ 17.865, the right edge, so the
        // pale stop sits on the right and the blue stop on the left edge.
        g2.setPaint(new LinearGradientPaint(new Point2D.Double(0.999970018863678,0.49998998641967773), new Point2D.Double(-9.999999747378752e-06,0.49998998641967773), new float[] { 0f,1f }, new Color[] { new Color(0xf7f8f9),new Color(0x8cbfe7) }, java.awt.MultipleGradientPaint.CycleMethod.NO_CYCLE, java.awt.MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform( 11.004f,0,0,17.928f,6.861f,0.072f )));
        g2.fill(shape);
        // A black band about 0.97 wide runs along the rectangle's left side, drawn over its fill.
        shape = new Rectangle2D.Double(6.896999835968018,0.07199999690055847,0.9679999947547913,17.92799949645996);
        g2.setPaint(new Color(0x010101));
        g2.fill(shape);
        shape = new Ellipse2D.Double(1.3819999694824219,3.0360002517700195,12,12);
        // The same unit-square scheme maps x 0 to 1 onto 1.382 to 13.382, the circle's full
        // 12-pixel width.
        g2.setPaint(new LinearGradientPaint(new Point2D.Double(-1.9999999494757503e-05,0.5000699758529663), new Point2D.Double(0.9998700022697449,0.5000699758529663), new float[] { 0f,1f }, new Color[] { new Color(0x68a7db),new Color(0x3e86c7) }, java.awt.MultipleGradientPaint.CycleMethod.NO_CYCLE, java.awt.MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform( 12f,0,0,12f,1.382f,3.0360003f )));
        g2.fill(shape);
        g2.setPaint(new Color(0x2f6daf));
        g2.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4));
        g2.draw(shape);
        // The highlight is drawn at 30% of the caller's alpha, and this composite stays set on g2
        // after return.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.3f * origAlpha));
        shape = new Ellipse2D.Double(2.319499969482422,4.0360002517700195,10,10);
        // The ×10 transform puts this gradient diagonally from about (4.14, 5.85) to (10.35,
        // 12.06), blending from opaque white to fully transparent white.
        g2.setPaint(new LinearGradientPaint(new Point2D.Double(0.18192000687122345,0.18185999989509583), new Point2D.Double(0.802649974822998,0.802590012550354), new float[] { 0f,1f }, new Color[] { new Color(0xffffffff,true), new Color(0xffffff,true) }, java.awt.MultipleGradientPaint.CycleMethod.NO_CYCLE, java.awt.MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform( 10f,0,0,10f,2.3195f,4.0360003f )));
        g2.fill(shape);
    }

    /**
     * Returns the X of the bounding box of the original image.
     *
     * @return The X of the bounding box of the original image.
     */
    public static int originX() {
        return 0;
    }

    /**
     * Returns the Y of the bounding box of the original image.
     *
     * @return The Y of the bounding box of the original image.
     */
    public static int originY() {
        return 0;
    }

    /**
     * Returns the width of the bounding box of the original image.
     *
     * @return The width of the bounding box of the original image.
     */
    public static int defaultWidth() {
        return 18;
    }

    /**
     * Returns the height of the bounding box of the original image.
     *
     * @return The height of the bounding box of the original image.
     */
    public static int defaultHeight() {
        return 18;
    }

    /**
     * The width of this icon.
     */
    int width;

    /**
     * The height of this icon.
     */
    int height;

    {
        // Every instance starts at the 18 by 18 default size until setDimension changes it.
        width  = defaultWidth();
        height = defaultHeight();
    }

    public int getIconHeight() { return height; }
    public int getIconWidth() { return width; }
    public void setDimension(Dimension d) {
        this.width  = d.width;
        this.height = d.height;
    }
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Painting on a copy keeps the translate, clip, scale and the highlight composite off the
        // caller's Graphics.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint
            (RenderingHints.KEY_ANTIALIASING,
             RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        double coef1 = (double) width  / (double) defaultWidth();
        double coef2 = (double) height / (double) defaultHeight();
        // The smaller ratio keeps the pill's proportions. At 36 by 18 the scale is 1.0.
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, width, height);
        g2d.scale(coef, coef);
        paintPill(g2d);
        g2d.dispose();
    }
}
