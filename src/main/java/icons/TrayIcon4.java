/*
 * Paints a fixed picture laid out in a 50 by 50 unit space: a rounded rectangle with a horizontal
 * gradient fill and a stroked outline, a translucent white highlight over it, and a filled bar
 * centred near the top. paintIcon makes a copy of the caller's Graphics and moves it to x and y.
 * It then clips the copy to the stored size, scales it uniformly and calls drawArtwork. Width and
 * height are the only state. They start at the default size and are changed only by setDimension.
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
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;
import java.util.List;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class TrayIcon4 implements ResizableIcon {
  

    /**
     * Leaves g with the last paint, stroke and composite it sets, so callers should pass a copy,
     * as paintIcon does.
     */
    public static void drawArtwork(Graphics2D g)
    {
        Shape shape = null;
        float originalAlpha = 1.0f;
        Composite originalComposite = g.getComposite();
        // Caller opacity is taken only from a SRC_OVER alpha composite. Otherwise originalAlpha
        // stays 1, and the composite calls below replace the caller's composite.
        if (originalComposite instanceof AlphaComposite) {
            AlphaComposite alphaComposite = (AlphaComposite)originalComposite;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                originalAlpha = alphaComposite.getAlpha();
            }
        }
        List<Double> animationRatios = new LinkedList<Double>();

        {
            GeneralPath path = new GeneralPath();
            // The rounded rectangle spans x 2.141 to 47.845 and y 9.294 to 39.859, and each corner
            // curve covers 11 units.
            path.moveTo(2.141, 28.859);
            path.curveTo(2.141, 34.934, 7.066, 39.859, 13.141, 39.859);
            path.lineTo(36.845, 39.859);
            path.curveTo(42.920002, 39.859, 47.845, 34.934002, 47.845, 28.859001);
            path.lineTo(47.845, 20.294003);
            path.curveTo(47.845, 14.219003, 42.920002, 9.294003, 36.845, 9.294003);
            path.lineTo(13.141, 9.294003);
            path.curveTo(7.066, 9.294003, 2.1409998, 14.219003, 2.1409998, 20.294003);
            path.lineTo(2.1409998, 28.859);
            path.closePath();
            // This transform is a pure translation by (-1124, -1484), with no flip. The gradient
            // ends land at (2.14, 24.58) and (47.84, 24.58), so the blend runs horizontally across
            // the shape's width.
            g.setPaint(new LinearGradientPaint(new Point2D.Double(1126.140625, 1508.576171875), new Point2D.Double(1171.8447265625, 1508.576171875), new float[] { 0.0f,1.0f }, new Color[] { new Color(6858715), new Color(4097735) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,1.0f,-1124.0f,-1484.0f)));
            g.fill(path);

        }

        {
            GeneralPath path = new GeneralPath();
            path.moveTo(2.141, 28.859);
            path.curveTo(2.141, 34.934, 7.066, 39.859, 13.141, 39.859);
            path.lineTo(36.845, 39.859);
            path.curveTo(42.920002, 39.859, 47.845, 34.934002, 47.845, 28.859001);
            path.lineTo(47.845, 20.294003);
            path.curveTo(47.845, 14.219003, 42.920002, 9.294003, 36.845, 9.294003);
            path.lineTo(13.141, 9.294003);
            path.curveTo(7.066, 9.294003, 2.1409998, 14.219003, 2.1409998, 20.294003);
            path.lineTo(2.1409998, 28.859);
            path.closePath();
            g.setPaint(new Color(1859225));
            // The outline is stroked 3 units wide after the fill, centred on the fill's edge.
            g.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,4.0f));
            g.draw(path);

        }
        // The reduced opacity stays in effect for the highlight below.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (0.2f * originalAlpha)));

        {
            float alpha = originalAlpha * 0.2f;
            // The highlight draws at 0.2 of the caller's opacity, for example 0.2 × 0.5 = 0.1.
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * alpha)));
            GeneralPath path = new GeneralPath();
            // This is the same outline shifted right by about 0.006 units.
            path.moveTo(2.147, 28.859);
            path.curveTo(2.147, 34.934, 7.0720005, 39.859, 13.147, 39.859);
            path.lineTo(36.851, 39.859);
            path.curveTo(42.926003, 39.859, 47.851, 34.934002, 47.851, 28.859001);
            path.lineTo(47.851, 20.294003);
            path.curveTo(47.851, 14.219003, 42.926003, 9.294003, 36.851, 9.294003);
            path.lineTo(13.147, 9.294003);
            path.curveTo(7.0720005, 9.294003, 2.1470003, 14.219003, 2.1470003, 20.294003);
            path.lineTo(2.1470003, 28.859);
            path.closePath();
            // After the translation, the fade from opaque to transparent white runs from x 2.147
            // to 47.851, so the highlight fades out toward the right.
            g.setPaint(new LinearGradientPaint(new Point2D.Double(1126.1474609375, 1508.576171875), new Point2D.Double(1171.8515625, 1508.576171875), new float[] { 0.0f,1.0f }, new Color[] { new Color(255,255,255),new Color(255,255,255,0) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,1.0f,-1124.0f,-1484.0f)));
            g.fill(path);

        }

        {
            // Dividing by 0.2 returns the opacity to the caller's own (0.5 → 0.1 → 0.5, up to
            // float rounding). The bar therefore does not inherit the highlight's one-fifth
            // opacity.
            float alpha = (0.2f * originalAlpha)/0.2f;
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1.0f * alpha)));
            // The bar spans x 14.67 to 35.33, so its centre is at x 25.0, the middle of the
            // 50-unit width.
            shape = new Rectangle2D.Double(14.670000076293945, 14.151000022888184, 20.65999984741211, 2.4170000553131104);
            g.setPaint(new Color(5988708));
            g.fill(shape);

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
      // paintIcon divides the stored width by this 50, so a 50-pixel icon is drawn at scale 1.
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
     * The icon reports 50 by 50 until setDimension stores another size.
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
     * Each dimension is stored as given. paintIcon scales by the smaller ratio, so a non-square
     * box leaves empty space instead of distorting the artwork.
     */
    public void setDimension(Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Drawing on a copy keeps every change drawArtwork and this method make from reaching the
        // caller's Graphics.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Translating before scaling keeps x and y in device pixels. The clip, set before the
        // scale, covers exactly width by height pixels.
        g2d.translate(x, y);
        double coef1 = (double) this.width / TrayIcon4.getDefaultWidth();
        double coef2 = (double) this.height / TrayIcon4.getDefaultHeight();
        // For a 64 by 48 icon, coef1 is 1.28 and coef2 is 0.96, so the artwork draws 48 pixels
        // square at the left. A zero dimension gives a zero scale and an empty clip.
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        drawArtwork(g2d);
        g2d.dispose();
    }

}
