/*
 * Paints a fixed picture laid out in a 50 by 50 unit space: a rounded rectangle with a horizontal
 * gradient and an outline, a translucent white highlight, a filled bar, and two outlined boxes
 * joined by a line. drawArtwork does the drawing in artwork units. paintIcon prepares a copied
 * Graphics for it: moved to the icon position, clipped to the stored size and scaled uniformly.
 * The width and height fields start at the default size, and setDimension changes them. Opacity is
 * kept relative to the caller's, so every layer is multiplied by any SRC_OVER alpha the caller had
 * set.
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
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;
import java.util.List;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class PrinterIcon implements ResizableIcon {
  

    /**
     * Changes the paint, stroke and composite of g without restoring them. paintIcon avoids
     * trouble by passing a disposable copy.
     */
    public static void drawArtwork(Graphics2D g)
    {
        Shape shape = null;
        float originalAlpha = 1.0f;
        Composite originalComposite = g.getComposite();
        // Only a SRC_OVER alpha composite is taken as the caller's opacity. Any other composite
        // leaves originalAlpha at 1.
        if (originalComposite instanceof AlphaComposite) {
            AlphaComposite alphaComposite = (AlphaComposite)originalComposite;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                originalAlpha = alphaComposite.getAlpha();
            }
        }
        List<Double> animationRatios = new LinkedList<Double>();

        {
            GeneralPath path = new GeneralPath();
            // The rounded rectangle spans x 2.145 to 47.85 and y 9.718 to 40.283. Each corner is
            // an 11-unit curve, for example from (2.145, 29.283) to (13.145, 40.283).
            path.moveTo(2.145, 29.283);
            path.curveTo(2.145, 35.357002, 7.071, 40.283, 13.145, 40.283);
            path.lineTo(36.85, 40.283);
            path.curveTo(42.924, 40.283, 47.85, 35.357002, 47.85, 29.283);
            path.lineTo(47.85, 20.718002);
            path.curveTo(47.85, 14.6430025, 42.924, 9.718002, 36.85, 9.718002);
            path.lineTo(13.145, 9.718002);
            path.curveTo(7.0710006, 9.718002, 2.1450005, 14.6430025, 2.1450005, 20.718002);
            path.lineTo(2.1450005, 29.283);
            path.closePath();
            // The transform maps x to x - 1405 and y to -y - 1805, which puts the gradient ends at
            // (2.14, 25) and (47.85, 25). The colour blend therefore runs left to right across the
            // shape's exact width.
            g.setPaint(new LinearGradientPaint(new Point2D.Double(1407.14453125, -1830.00048828125), new Point2D.Double(1452.849609375, -1830.00048828125), new float[] { 0.0f,1.0f }, new Color[] { new Color(6858715), new Color(4097735) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-1405.0f,-1805.0f)));
            g.fill(path);

        }

        {
            GeneralPath path = new GeneralPath();
            path.moveTo(2.145, 29.283);
            path.curveTo(2.145, 35.357002, 7.071, 40.283, 13.145, 40.283);
            path.lineTo(36.85, 40.283);
            path.curveTo(42.924, 40.283, 47.85, 35.357002, 47.85, 29.283);
            path.lineTo(47.85, 20.718002);
            path.curveTo(47.85, 14.6430025, 42.924, 9.718002, 36.85, 9.718002);
            path.lineTo(13.145, 9.718002);
            path.curveTo(7.0710006, 9.718002, 2.1450005, 14.6430025, 2.1450005, 20.718002);
            path.lineTo(2.1450005, 29.283);
            path.closePath();
            g.setPaint(new Color(1859225));
            // The 3-unit stroke is drawn after the fill and centred on the edge, so half of it
            // covers the fill's border.
            g.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,4.0f));
            g.draw(path);

        }
        // The reduced opacity stays in effect for the highlight below.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (0.2f * originalAlpha)));

        {
            float alpha = originalAlpha * 0.2f;
            // This sets the same 0.2 factor again, so a caller at 0.5 sees the highlight at 0.1.
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * alpha)));
            GeneralPath path = new GeneralPath();
            // This is the filled outline shifted right by 0.005 units.
            path.moveTo(2.15, 29.283);
            path.curveTo(2.15, 35.357002, 7.076, 40.283, 13.15, 40.283);
            path.lineTo(36.855, 40.283);
            path.curveTo(42.929, 40.283, 47.855, 35.357002, 47.855, 29.283);
            path.lineTo(47.855, 20.718002);
            path.curveTo(47.855, 14.6430025, 42.929, 9.718002, 36.855, 9.718002);
            path.lineTo(13.15, 9.718002);
            path.curveTo(7.0759997, 9.718002, 2.1499996, 14.6430025, 2.1499996, 20.718002);
            path.lineTo(2.1499996, 29.283);
            path.closePath();
            // After the same transform, the white-to-transparent fade runs from x 2.15 to 47.855,
            // so the highlight is strongest at the left edge.
            g.setPaint(new LinearGradientPaint(new Point2D.Double(1407.150390625, -1830.00048828125), new Point2D.Double(1452.85546875, -1830.00048828125), new float[] { 0.0f,1.0f }, new Color[] { new Color(255,255,255),new Color(255,255,255,0) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-1405.0f,-1805.0f)));
            g.fill(path);

        }

        {
            // Dividing by 0.2 cancels the highlight factor and brings the opacity back to the
            // caller's (0.5 → 0.1 → 0.5, up to float rounding). Without this step, the bar and
            // boxes would also draw at one fifth opacity.
            float alpha = (0.2f * originalAlpha)/0.2f;
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * alpha)));
            // The bar runs from x 13.358 to 36.648. That is the right edge of the second box, and
            // the bar's centre is close to x 25.
            shape = new Rectangle2D.Double(13.357999801635742, 13.652000427246094, 23.290000915527344, 2.3310000896453857);
            g.setPaint(new Color(5988708));
            g.fill(shape);

        }

        {
            // The boxes and the joining line use a 2-unit stroke, and no composite change follows,
            // so they draw at the caller's full opacity.
            shape = new Rectangle2D.Double(13.357999801635742, 28.06399917602539, 8.829000473022461, 4.165999889373779);
            g.setPaint(new Color(3092788));
            g.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,4.0f));
            g.draw(shape);

            shape = new Rectangle2D.Double(27.81800079345703, 28.06399917602539, 8.829999923706055, 4.165999889373779);
            g.draw(shape);

            // The line joins the first box's right edge (13.358 + 8.829 = 22.187) to the second
            // box's left edge at 27.818. It sits at y 30.15, the middle of their height (28.064 +
            // 4.166 / 2).
            shape = new Line2D.Float(22.188f, 30.15f, 27.818f, 30.15f);
            g.draw(shape);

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
      // paintIcon divides by this 50, so setting the icon to 50 pixels draws the artwork at scale
      // 1.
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
     * These fields hold the current icon size, 50 by 50 until setDimension is called.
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
     * The new size takes effect on the next paintIcon call, and its proportions may differ from
     * the square artwork.
     */
    public void setDimension(Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // The copy keeps the translate, clip, scale, hint and drawArtwork's paint, stroke and
        // composite away from the caller's Graphics.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Translating first keeps x and y in device pixels, and clipping before the scale measures
        // the clip in icon pixels.
        g2d.translate(x, y);
        double coef1 = (double) this.width / PrinterIcon.getDefaultWidth();
        double coef2 = (double) this.height / PrinterIcon.getDefaultHeight();
        // With the smaller ratio the artwork keeps its shape. A 40 by 100 icon gives coef 0.8, so
        // the artwork is 40 pixels square at the top of the clip.
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        drawArtwork(g2d);
        g2d.dispose();
    }

}
