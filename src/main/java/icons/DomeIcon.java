/*
 * Paints a fixed vector drawing on a 50 by 50 design grid with Java2D, layering ellipses, a closed
 * curved path, rectangles and a translucent white highlight in order. Later shapes cover earlier
 * ones. paintIcon scales that grid into the icon's current width and height, which setDimension
 * can change.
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
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * A class which implements the Icon interface and paints the dome icon.
 */
public class DomeIcon implements ResizableIcon {

    /**
     * Paints the image.
     */
    public static void paintDome(Graphics2D g2) {
        LinkedList<AffineTransform> transformStack = null;
        // The caller's alpha is kept only when it uses an SRC_OVER AlphaComposite; otherwise 1.0
        // is used, so the highlight opacity below scales with any fade the caller applied.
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

        // The outer ellipse spans x 1.444 to 46.882 and y 7.165 to 31.123; it is filled, then
        // outlined.
        Shape shape = new Ellipse2D.Double(1.4440002441406250f,7.1649990081787109f,45.4379997253418,23.9580001831054688);
        g2.setPaint(new Color(0x689ccf));
        g2.fill(shape);
        g2.setPaint(new Color(0x276db6));
        // The dash pattern alternates 4 units drawn and 4 skipped, starting drawn at phase 0.
        g2.setStroke(new BasicStroke(2,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4,new float[] { 4F,4F,4F,4F,4F,4F }, 0));
        g2.draw(shape);
        shape = new Ellipse2D.Double(2.5609989166259766,8.375,43.012001037597656,21.535999298095703);
        // The flipped transform maps the gradient ends to x 2.56 and 45.57 at y 19.14 (560.56
        // minus 558, 603.57 minus 558, 1267.14 minus 1248), exactly the inner ellipse's left edge,
        // right edge and vertical centre.
        g2.setPaint(new LinearGradientPaint(new Point2D.Double(560.5604858398438,-1267.143554687500000), new Point2D.Double(603.5731811523437500,-1267.143554687500000), new float[] { 0,1 }, new Color[] { new Color(0x67a8dc),new Color(0x276db6) }, java.awt.MultipleGradientPaint.CycleMethod.NO_CYCLE, java.awt.MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform( 1,0,0,-1,-558.0,-1248.0 )));
        g2.fill(shape);
        // The curves rise from (43.725, 38.499) to a top near y 22.76 and come down to (18.807,
        // 38.499); closePath joins them with a flat bottom edge at y 38.499.
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(43.725,38.499);
        ((GeneralPath)shape).curveTo(43.946,37.557,44.076,36.580,44.076,35.568);
        ((GeneralPath)shape).curveTo(44.076,28.495,38.340,22.761002,31.265999,22.761002);
        ((GeneralPath)shape).curveTo(24.190998,22.761002,18.456999,28.495003,18.456999,35.568);
        ((GeneralPath)shape).curveTo(18.456999,36.580,18.585,37.556,18.807,38.499);
        ((GeneralPath)shape).lineTo(43.725,38.499);
        ((GeneralPath)shape).closePath();
        g2.setPaint(new LinearGradientPaint(new Point2D.Double(304.8729858398437500,-347.8125000000000000), new Point2D.Double(334.8515930175781250,-377.7909851074219), new float[] { 0,1 }, new Color[] { new Color(0xcfe4f8),new Color(0x54a6eb) }, java.awt.MultipleGradientPaint.CycleMethod.NO_CYCLE, java.awt.MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform( 1,0,0,-1,-281,-321 )));
        g2.fill(shape);
        g2.setPaint(new Color(0x797a7d));
        g2.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4));
        g2.draw(shape);
        // This bar spans y 37.708 to 41.566 and is painted after the curved shape, so it covers
        // that shape's flat bottom edge.
        shape = new Rectangle2D.Double(17.06999969482422,37.70800018310547,28.209999084472656,3.8580000400543213);
        // After the transform, the gradient runs from x 17.07 to 45.28 (298.07 minus 281, 326.28
        // minus 281), the bar's exact left and right edges.
        g2.setPaint(new LinearGradientPaint(new Point2D.Double(298.0703125000000000,-360.6372070312500000), new Point2D.Double(326.2803039550781,-360.6372070312500000), new float[] { 0,1 }, new Color[] { new Color(0x2999fa),new Color(0x2e89dc) }, java.awt.MultipleGradientPaint.CycleMethod.NO_CYCLE, java.awt.MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform( 1,0,0,-1,-281,-321 )));
        g2.fill(shape);
        g2.setPaint(new Color(0x5a5f63));
        // The outline reuses the 1-unit stroke set before the curved shape was drawn.
        g2.draw(shape);
        shape = new Rectangle2D.Double(30.663000106811523,18.579999923706055,1.2059999704360962,3.8570001125335693);
        g2.setPaint(new Color(0x0));
        g2.fill(shape);
        // The black paint set above still applies. This wider bar sits at y 16.571 to 19.143,
        // above the thin one, which ends at y 22.437, just under the curve's top.
        shape = new Rectangle2D.Double(27.44700050354004,16.570999145507812,7.635000228881836,2.572000026702881);
        g2.fill(shape);
        // paintDome leaves this composite on g2 when it returns; paintIcon hands it a copy that is
        // disposed afterwards.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.4f * origAlpha));
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(19.954,35.846);
        ((GeneralPath)shape).curveTo(19.954,29.706001,24.931,24.73,31.071,24.73);
        ((GeneralPath)shape).curveTo(34.892998,24.73,39.626,25.874,41.627,28.812);
        ((GeneralPath)shape).curveTo(39.812,25.138,34.554,22.939,30.305,23.396);
        ((GeneralPath)shape).curveTo(24.201,24.056,19.188,28.373001,19.188,34.512);
        ((GeneralPath)shape).curveTo(19.188,35.39,19.299,36.24,19.492,37.055);
        ((GeneralPath)shape).lineTo(20.029001,37.055);
        ((GeneralPath)shape).curveTo(19.983,36.657,19.954,36.256,19.954,35.846);
        ((GeneralPath)shape).closePath();
        g2.setPaint(new Color(0xffffff));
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
        // Width and height of 50 define the design grid that paintIcon divides the icon size by.
        return 50;
    }

    /**
     * Returns the height of the bounding box of the original image.
     *
     * @return The height of the bounding box of the original image.
     */
    public static int defaultHeight() {
        return 50;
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
        width  = defaultWidth();
        height = defaultHeight();
    }

    public int getIconHeight() { return height; }
    public int getIconWidth() { return width; }
    /**
     * A zero width or height gives a scale of 0 and an empty clip, so nothing is painted.
     */
    public void setDimension(Dimension d) {
        this.width  = d.width;
        this.height = d.height;
    }
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // The copy takes the translate, clip, scale, hints and composite, leaving the caller's
        // Graphics unchanged; it is disposed at the end.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint
            (RenderingHints.KEY_ANTIALIASING,
             RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        double coef1 = (double) width  / (double) defaultWidth();
        double coef2 = (double) height / (double) defaultHeight();
        // Using the smaller ratio keeps the aspect: for a 100 by 60 icon the ratios are 2 and 1.2,
        // so the drawing is 60 by 60 at the top left.
        double coef = Math.min(coef1, coef2);
        // The clip is set before scaling, so it is measured in icon pixels, not design units.
        g2d.clipRect(0, 0, width, height);
        g2d.scale(coef, coef);
        paintDome(g2d);
        g2d.dispose();
    }
}
