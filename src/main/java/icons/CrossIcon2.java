package icons;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * A class which implements the Icon interface and paints the cross icon.
 */
public class CrossIcon2 implements ResizableIcon {

    /**
     * Paints the image.
     */
    public static void paintCross(Graphics2D g2) {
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

        // A 3-pixel stroke extends 1.5 on each side of the circle, so the ring covers x 0.11 to
        // 47.98 and y 1.07 to 48.94, inside the 50 by 50 box.
        Shape shape = new Ellipse2D.Double(1.6070003509521484,2.565000534057617,44.869998931884766,44.869998931884766);
        g2.setPaint(new Color(0x2f3134));
        g2.setStroke(new BasicStroke(3,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4));
        g2.draw(shape);
        // One closed outline of twelve straight edges: two uprights about 3.1 wide joined by a bar
        // from y 24.83 to 27.51.
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(14.777,14.894);
        ((GeneralPath)shape).lineTo(14.777,24.831001);
        ((GeneralPath)shape).lineTo(26.264,24.831001);
        ((GeneralPath)shape).lineTo(26.264,14.894001);
        ((GeneralPath)shape).lineTo(29.366,14.894001);
        ((GeneralPath)shape).lineTo(29.366,38.642);
        ((GeneralPath)shape).lineTo(26.264,38.642);
        ((GeneralPath)shape).lineTo(26.264,27.510);
        ((GeneralPath)shape).lineTo(14.777,27.510);
        ((GeneralPath)shape).lineTo(14.777,38.642);
        ((GeneralPath)shape).lineTo(11.676001,38.642);
        ((GeneralPath)shape).lineTo(11.676001,14.894);
        ((GeneralPath)shape).lineTo(14.777,14.894);
        ((GeneralPath)shape).closePath();
        g2.setPaint(new Color(0x010101));
        g2.fill(shape);
        // The small plus at upper right, about 2.5 thick and 10 across, is filled with the same
        // near-black paint as the shape before it.
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(33.82,19.828);
        ((GeneralPath)shape).lineTo(33.82,16.16);
        ((GeneralPath)shape).lineTo(30.123,16.16);
        ((GeneralPath)shape).lineTo(30.123,13.627);
        ((GeneralPath)shape).lineTo(33.82,13.627);
        ((GeneralPath)shape).lineTo(33.82,9.958);
        ((GeneralPath)shape).lineTo(36.285,9.958);
        ((GeneralPath)shape).lineTo(36.285,13.625);
        ((GeneralPath)shape).lineTo(39.992,13.625);
        ((GeneralPath)shape).lineTo(39.992,16.158);
        ((GeneralPath)shape).lineTo(36.285,16.158);
        ((GeneralPath)shape).lineTo(36.285,19.826);
        ((GeneralPath)shape).lineTo(33.820,19.826);
        ((GeneralPath)shape).closePath();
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
        // Every instance starts at the 50 by 50 default size until setDimension changes it.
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
        // Painting on a copy keeps the translate, clip, scale and the 3-pixel stroke set while
        // painting off the caller's Graphics.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint
            (RenderingHints.KEY_ANTIALIASING,
             RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        double coef1 = (double) width  / (double) defaultWidth();
        double coef2 = (double) height / (double) defaultHeight();
        // The smaller ratio keeps the ring circular. At 100 by 50 the scale is 1.0 and the drawing
        // stays in the left 50 by 50.
        double coef = Math.min(coef1, coef2);
        // The clip is in unscaled pixels because it is set before the scale.
        g2d.clipRect(0, 0, width, height);
        g2d.scale(coef, coef);
        paintCross(g2d);
        g2d.dispose();
    }
}
