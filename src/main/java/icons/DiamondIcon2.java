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
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * A class which implements the Icon interface and paints the diamond icon.
 */
public class DiamondIcon2 implements ResizableIcon {

    /**
     * Paints the image.
     */
    public static void paintDiamond(Graphics2D g2) {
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
        // The caller's transform is saved for restoring at the end. The shift of (-15, -35) moves
        // the diamond, drawn at x 16 to 32 and y 36 to 52, into the 18 by 18 box at 1 to 17.
        transformStack.offer(g2.getTransform());
        g2.transform(new AffineTransform( 1,0,0,1,-15.0,-35.0 ));

        Shape shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(24.120,52.000);
        ((GeneralPath)shape).lineTo(16.000,44.000);
        ((GeneralPath)shape).lineTo(24.12,36.0);
        ((GeneralPath)shape).lineTo(32,44);
        ((GeneralPath)shape).closePath();
        // The flip and shift put this gradient from (27.92, 47.47) to (18.98, 39.29) in path
        // coordinates, diagonally across the diamond. The last four stops carry their own alpha,
        // falling from 0xe4 to 0x80, so the fill grows more transparent toward the end point.
        g2.setPaint(new LinearGradientPaint(new Point2D.Double(885.9169921875,-1087.472167968750000), new Point2D.Double(876.9765014648437500,-1079.291748046875000000), new float[] { 0f,0.2132f,0.4672f,0.7408f,1f }, new Color[] { new Color(0x2e89dc),new Color(0xe4338cdd,true), new Color(0xc34295e0,true), new Color(0xa159a4e6,true), new Color(0x8077b7ec,true) }, java.awt.MultipleGradientPaint.CycleMethod.NO_CYCLE, java.awt.MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform( 1,0,0,-1,-858,-1040 )));
        g2.fill(shape);
        g2.setPaint(new Color(0x1c80d9));
        g2.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4));
        g2.draw(shape);
        // Only the transform is put back as the caller had it. The paint and stroke set above stay
        // changed on g2.
        g2.setTransform(transformStack.poll());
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
        // Painting on a copy keeps the translate, clip and scale off the caller's Graphics.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint
            (RenderingHints.KEY_ANTIALIASING,
             RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        double coef1 = (double) width  / (double) defaultWidth();
        double coef2 = (double) height / (double) defaultHeight();
        // The smaller ratio keeps the diamond square. At 36 by 18 the scale is 1.0 and only the
        // left 18 by 18 is drawn.
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, width, height);
        g2d.scale(coef, coef);
        paintDiamond(g2d);
        g2d.dispose();
    }
}
