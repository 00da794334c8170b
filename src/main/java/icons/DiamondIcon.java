/*
 * Paints a diamond emblem in a fixed 50 by 50 design space and scales it to the size the icon has
 * been given. paintIcon works on a copy of the Graphics: it moves to the requested position, clips
 * to the current width and height, scales by the smaller ratio to the design size, then calls the
 * static drawIcon, which paints in design coordinates. drawIcon can also be called on any
 * Graphics2D; it restores the transform it rotates and scales its translucent layer by any alpha
 * already set. Width and height are the only instance state.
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

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * {@link ResizableIcon} of diamond icon.
 */
public class DiamondIcon implements ResizableIcon {

    /**
     * Paints the icon.
     *
     * @param g2d Graphics 2D.
     */
    public static void drawIcon(Graphics2D g2d) {
        Shape shape;
        // Stays 1 unless the incoming composite is a SRC_OVER AlphaComposite, whose alpha is then
        // read so later layers multiply with it; an incoming 0.5 makes the highlight layer 0.2.
        float origAlpha = 1.0f;
        Composite origComposite = g2d.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite =
                    (AlphaComposite) origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        // Offer and poll pair up, so each transform pushed here is put back after the shapes that
        // need it.
        java.util.LinkedList<AffineTransform> transformStack = new java.util.LinkedList<AffineTransform>();

        // Saves the transform so the rotation below affects only the grey square.
        transformStack.offer(g2d.getTransform());
        // With 0.7071 as both cosine and sine this is a 45 degree rotation plus a shift, turning
        // the axis-aligned square into a diamond behind the main shape.
        g2d.transform(new AffineTransform(0.7071f,
                0.7071f, -0.7071f, 0.7071f,
                24.8864f, -9.2696f));
        shape = new java.awt.geom.Rectangle2D.Double(8.348999977111816,
                10.121999740600586, 30.56800079345703, 30.569000244140625);
        g2d.setPaint(new Color(0xa0a0a0));
        g2d.fill(shape);

        // Restores the saved transform, so the following path is given directly in design
        // coordinates.
        g2d.setTransform(transformStack.poll());
        // Each of the four points lies 21.617 units from the centre (23.632, 23.898), which makes
        // an upright square diamond.
        shape = new java.awt.geom.GeneralPath();
        ((GeneralPath) shape).moveTo(23.632, 45.515);
        ((GeneralPath) shape).lineTo(2.015, 23.898);
        ((GeneralPath) shape).lineTo(23.632, 2.282);
        ((GeneralPath) shape).lineTo(45.249, 23.898);
        ((GeneralPath) shape).closePath();
        g2d.setPaint(new LinearGradientPaint(
                new java.awt.geom.Point2D.Double(1873.66015625, 248.62109375),
                new java.awt.geom.Point2D.Double(1843.0902099609375, 218.0511016845703),
                new float[]{0.0f, 1.0f},
                new Color[]{new Color(0xdf8628), new Color(0xf6942c)},
                MultipleGradientPaint.CycleMethod.NO_CYCLE,
                MultipleGradientPaint.ColorSpaceType.SRGB,
                new java.awt.geom.AffineTransform(0.7071f,
                        0.7071f, -0.7071f, 0.7071f,
                        -1125.4326f, -1455.2739f)));
        // Fill comes first so the 3-unit black stroke lies over the gradient's edge.
        g2d.fill(shape);
        g2d.setPaint(Color.BLACK);
        g2d.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 4.0f));
        g2d.draw(shape);
        // The inner highlight is drawn at 40 percent of the incoming alpha.
        g2d.setComposite( AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
                0.4f * origAlpha));
        // Slightly inset copy of the diamond; its gradient runs from opaque white to fully
        // transparent white.
        shape = new java.awt.geom.GeneralPath();
        ((GeneralPath) shape).moveTo(23.632, 44.028);
        ((GeneralPath) shape).lineTo(3.397, 23.793);
        ((GeneralPath) shape).lineTo(23.632, 3.559);
        ((GeneralPath) shape).lineTo(43.867, 23.793);
        ((GeneralPath) shape).closePath();
        g2d.setPaint(new LinearGradientPaint(
                new java.awt.geom.Point2D.Double(1157.3017578125, 1517.4638671875),
                new java.awt.geom.Point2D.Double(1177.7928466796875,
                        1537.9549560546875),
                new float[]{0.0f, 1.0f},
                new Color[]{Color.WHITE, new Color(0x00ffffff, true)},
                MultipleGradientPaint.CycleMethod.NO_CYCLE,
                MultipleGradientPaint.ColorSpaceType.SRGB,
                new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f,
                        -1144.0f, -1504.0f)));
        g2d.fill(shape);
        // Returns to the incoming alpha for the circle; the composite is left like this when
        // drawIcon returns.
        g2d.setComposite( AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
                1.0f * origAlpha));
        // Circle of diameter 23.252 centred near (23.633, 23.793), inside the diamond.
        shape = new java.awt.geom.Ellipse2D.Double(12.006999015808105,
                12.166998863220215, 23.25200080871582, 23.25200080871582);
        g2d.setPaint(Color.BLACK);
        g2d.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 4.0f));
        g2d.draw(shape);

    }

    /**
     * Returns default X origin of this icon.
     *
     * @return Default X origin of this icon.
     * @see #getDefaultOriginY()
     * @see #getDefaultWidth()
     * @see #getDefaultHeight()
     */
    public static int getDefaultOriginX() {
        return 0;
    }

    /**
     * Returns default Y origin of this icon.
     *
     * @return Default Y origin of this icon.
     * @see #getDefaultOriginX()
     * @see #getDefaultWidth()
     * @see #getDefaultHeight()
     */
    public static int getDefaultOriginY() {
        return 0;
    }

    /**
     * Returns default width of this icon.
     *
     * @return Default width of this icon.
     * @see #getDefaultHeight()
     * @see #getDefaultOriginX()
     * @see #getDefaultOriginY()
     */
    public static int getDefaultWidth() {
        return 50;
    }

    /**
     * Returns default height of this icon.
     *
     * @return Default height of this icon.
     * @see #getDefaultWidth()
     * @see #getDefaultOriginX()
     * @see #getDefaultOriginY()
     */
    public static int getDefaultHeight() {
        return 50;
    }

    /**
     * Display size in pixels; paintIcon divides these by the design size to get the scale.
     */
    int width;
    int height;

    /**
     * Creates a new icon at its default size.
     */
    public DiamondIcon() {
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
        // Values are taken unchecked; a zero width or height gives a zero scale and an empty clip,
        // so nothing is painted.
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // The copy keeps the hints, transform, clip and whatever drawIcon leaves set from reaching
        // the caller's Graphics; dispose releases it.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        double coef1 = (double) this.width / (double) getDefaultWidth();
        double coef2 = (double) this.height / (double) getDefaultHeight();
        // The smaller ratio keeps the aspect: at 100 by 60 the ratios are 2.0 and 1.2, so the
        // drawing is 60 pixels square and the rest of the width stays empty.
        double coef = Math.min(coef1, coef2);
        // Clipping before scaling keeps the clip rectangle in pixels, not design units.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        drawIcon(g2d);
        g2d.dispose();
    }
}
