/*
 * Draws a fixed picture, laid out in a 50 by 50 unit space, as a Flamingo resizable icon at the
 * size that was last set. paintIcon copies the caller's Graphics, moves it to the icon position,
 * clips it to the current width and height, scales it by the smaller size ratio and passes it to
 * drawArtwork. drawArtwork paints a filled and outlined circle, a translucent gradient highlight
 * on it, and then a filled figure with a white stroked outline. The width and height fields are
 * the only state, and setDimension, the getters and paintIcon share them.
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
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.LinkedList;
import java.util.List;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class CircleDocumentIcon implements ResizableIcon {
  

    public static void drawArtwork(Graphics2D g)
    {
        Shape shape = null;
        float originalAlpha = 1.0f;
        Composite originalComposite = g.getComposite();
        // Caller opacity is read only from a SRC_OVER alpha composite. With any other composite,
        // originalAlpha stays 1, and the later setComposite calls replace the caller's composite
        // with plain SRC_OVER.
        if (originalComposite instanceof AlphaComposite) {
            AlphaComposite alphaComposite = (AlphaComposite)originalComposite;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                originalAlpha = alphaComposite.getAlpha();
            }
        }
        List<Double> animationRatios = new LinkedList<Double>();

        // The same ellipse is filled and then outlined with a 1-unit stroke, which is centred on
        // the edge of the fill.
        shape = new Ellipse2D.Double(1.4050006866455078, 1.6289997100830078, 45.85599899291992, 45.85599899291992);
        g.setPaint(new Color(65793));
        g.fill(shape);

        g.setPaint(new Color(3092788));
        g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,4.0f));
        g.draw(shape);

        // The highlight's opacity is multiplied by the caller's, so a caller at 0.5 gets 0.3 × 0.5
        // = 0.15.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (0.3f * originalAlpha)));
        shape = new Ellipse2D.Double(1.4050006866455078, 1.6289997100830078, 45.85599899291992, 45.85599899291992);
        // The transform maps x to x - 843 and y to -y - 1063, so the gradient runs from about
        // (11.3, 11.5) to (36.3, 36.5) in artwork units, fading from opaque white to fully
        // transparent. Because of NO_CYCLE, points past either end keep that end's colour.
        g.setPaint(new LinearGradientPaint(new Point2D.Double(854.3037109375, -1074.52587890625), new Point2D.Double(879.269775390625, -1099.4920654296875), new float[] { 0.0f,1.0f }, new Color[] { new Color(255,255,255),new Color(255,255,255,0) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-843.0f,-1063.0f)));
        g.fill(shape);
    /** Restores the original alpha. */
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * originalAlpha)));

        {
            float alpha = (1.0f * originalAlpha);
            GeneralPath path = new GeneralPath();
            path.moveTo(34.89, 6.367);
            path.lineTo(43.202, 6.367);
            path.lineTo(43.202, 32.51);
            path.curveTo(43.202, 35.928997, 42.902, 38.557, 42.3, 40.398);
            path.curveTo(41.490997, 42.802, 40.028, 44.732, 37.905, 46.187);
            path.curveTo(35.781, 47.643, 32.985, 48.372, 29.510998, 48.372);
            path.curveTo(25.435997, 48.372, 22.298998, 47.229, 20.101997, 44.948);
            path.curveTo(17.904997, 42.666, 16.795998, 39.318, 16.777998, 34.906002);
            path.lineTo(24.635998, 34.004);
            path.curveTo(24.731998, 36.371002, 25.076998, 38.042, 25.677998, 39.02);
            path.curveTo(26.580997, 40.503002, 27.949997, 41.244, 29.790997, 41.244);
            path.curveTo(31.649996, 41.244, 32.964996, 40.714, 33.734997, 39.653);
            path.curveTo(34.505997, 38.591, 34.888996, 36.389, 34.888996, 33.048);
            path.lineTo(34.888996, 6.367);
            path.lineTo(34.89, 6.367);
            path.closePath();
            g.setPaint(new Color(65793));
            g.fill(path);

        }

        {
            float alpha = (1.0f * originalAlpha)/1.0f;
            // This outline is the filled figure above raised by about 0.36 units (6.367 becomes
            // 6.006). It is stroked 3 units wide in white after the fill, so it lies on top.
            GeneralPath path = new GeneralPath();
            path.moveTo(34.89, 6.006);
            path.lineTo(43.2, 6.006);
            path.lineTo(43.2, 32.149);
            path.curveTo(43.2, 35.567997, 42.9, 38.196, 42.299, 40.037);
            path.curveTo(41.489998, 42.44, 40.027, 44.37, 37.904, 45.826);
            path.curveTo(35.78, 47.281002, 32.982998, 48.010002, 29.508999, 48.010002);
            path.curveTo(25.432999, 48.010002, 22.296999, 46.868004, 20.099998, 44.587);
            path.curveTo(17.901999, 42.305, 16.793999, 38.958, 16.776, 34.545002);
            path.lineTo(24.634998, 33.643);
            path.curveTo(24.729998, 36.010002, 25.075998, 37.68, 25.676998, 38.658);
            path.curveTo(26.579998, 40.142002, 27.948997, 40.883, 29.789997, 40.883);
            path.curveTo(31.648996, 40.883, 32.963997, 40.353, 33.733997, 39.291);
            path.curveTo(34.504997, 38.23, 34.887997, 36.028, 34.887997, 32.687);
            path.lineTo(34.887997, 6.006);
            path.lineTo(34.89, 6.006);
            path.closePath();
            g.setPaint(new Color(255,255,255));
            g.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,4.0f));
            g.draw(path);

        }
    }



    /**
     * Returns the X of the bounding box of the artwork.
     * 
     * @return The X of the bounding box of the artwork.
     */
    public static int getOriginX() {
      return 0;
    }

    /**
     * Returns the Y of the bounding box of the artwork.
     * 
     * @return The Y of the bounding box of the artwork.
     */
    public static int getOriginY() {
      return 0;
    }

    /**
     * Returns the width of the bounding box of the artwork.
     * 
     * @return The width of the bounding box of the artwork.
     */
    public static int getDefaultWidth() {
      // paintIcon divides by this 50, so an icon 50 pixels wide draws the artwork at scale 1.
      return 50;
    }

    /**
     * Returns the height of the bounding box of the artwork.
     * 
     * @return The height of the bounding box of the artwork.
     */
    public static int getDefaultHeight() {
      return 50;
    }

    /**
     * The icon stays at 50 by 50 until setDimension is called.
     */
    int width = getDefaultWidth();
    int height = getDefaultHeight();

    public int getIconHeight() {
        return height;
    }

    public int getIconWidth() {
        return width;
    }

    /**
     * Width and height are stored separately, so the box may not be square. paintIcon keeps the
     * artwork's proportions instead of stretching it.
     */
    public void setDimension(Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Working on a copy keeps the translate, clip, scale and hint, and the paint, stroke and
        // composite that drawArtwork leaves behind, out of the caller's Graphics.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // x and y are applied before the scale, so they stay in device pixels. The clip is also
        // set before the scale, so it is measured in icon pixels.
        g2d.translate(x, y);
        double coef1 = (double) this.width / CircleDocumentIcon.getDefaultWidth();
        double coef2 = (double) this.height / CircleDocumentIcon.getDefaultHeight();
        // For a 32 by 24 icon, coef1 is 0.64 and coef2 is 0.48, so the artwork draws 24 pixels
        // square at the left of a 32 by 24 clip. A zero width or height gives a zero scale and an
        // empty clip.
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        drawArtwork(g2d);
        g2d.dispose();
    }

}
