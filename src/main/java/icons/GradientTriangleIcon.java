/*
 * Draws a vector triangle icon in 50-by-50 design coordinates and scales it to whatever size is
 * set through Flamingo's ResizableIcon API. paintIcon copies the Graphics, moves the origin to (x,
 * y), clips to the current width and height, scales uniformly by the smaller of the two size
 * ratios, and then passes the copy to the static painter. The painter fills the triangle with a
 * two-colour vertical gradient, outlines it in black, and lays a translucent white strip along its
 * two sloping sides.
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
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.LinkedList;
import java.util.List;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class GradientTriangleIcon implements ResizableIcon {
    public static void paintGradientTriangle(Graphics2D g) {

        GeneralPath p;
        List<Point2D.Double> ptSegList = null;
        {
            // The later translucent layers scale the caller's own alpha. That alpha is read only
            // from an AlphaComposite using SRC_OVER; for any other composite, 1.0 is assumed.
            float origAlpha = 1.0f;
            Composite origComposite = g.getComposite();
            if (origComposite instanceof AlphaComposite) {
                AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
                if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                    origAlpha = origAlphaComposite.getAlpha();
                }
            }

            ptSegList = new LinkedList<Point2D.Double>();

            p = new GeneralPath();
            p.moveTo(11.6940002441406, 35.849998474121094);
            p.lineTo(25.0, 12.802000045776367);
            p.lineTo(38.30699920654297, 35.849998474121094);
            p.closePath();
            // The transform flips y about 44 and shifts x by 4, so the gradient runs from
            // (25.0005, 14.712) down to (25.0005, 35.263). NO_CYCLE holds the end colours, so the
            // apex at y 12.802 gets the first colour.
            g.setPaint(new LinearGradientPaint(new Point2D.Double(21.000499725341797, 29.28809928894043), new Point2D.Double(21.000499725341797, 8.736900329589844), new float [] { 0.0f, 1.0f }, new Color [] { new Color(45, 242, 44), new Color(61, 156, 63) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, -1f, 4f, 44f)));
            g.fill(p);

            g.setPaint(Color.black);
            g.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4f));
            g.draw(p);
            // Everything painted after this uses 70% of the caller's alpha, e.g. 0.35 when the
            // caller was at 0.5. The paint, stroke and composite stay changed on g after the
            // method returns.
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * origAlpha));

            // Six-point strip running from the inner apex at y 20.005 to the outer apex at y
            // 15.245, so it lines both sloping sides inside the outline.
            p = new GeneralPath();
            p.moveTo(25.0, 20.005001068115234);
            p.lineTo(34.14599990844727, 35.849998474121094);
            p.lineTo(36.89599990844727, 35.849998474121094);
            p.lineTo(25.0, 15.244999885559082);
            p.lineTo(13.104000091552734, 35.849998474121094);
            p.lineTo(15.854000091552734, 35.849998474121094);
            p.closePath();
            // After the same flip, the white is opaque at y 12.723 and fully transparent at y
            // 31.096, so the strip fades toward the base.
            g.setPaint(new LinearGradientPaint(new Point2D.Double(21.000499725341797, 31.277299880981445), new Point2D.Double(21.000499725341797, 12.90429973602295), new float [] { 0.0f, 1.0f }, new Color [] { new Color(255, 255, 255), new Color(255, 255, 255, 0) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, -1f, 4f, 44f)));
            g.fill(p);
        }
    }

    public static int getOffsetX() {
        return 0;
    }

    public static int getOffsetY() {
        return 0;
    }

    /**
     * Size of the design space used by the path coordinates; paintIcon divides by it to get the
     * scale.
     */
    public static int getDefaultWidth() {
        return 50;
    }

    public static int getDefaultHeight() {
        return 50;
    }

    /**
     * Target size in pixels, 50 by 50 until setDimension changes it.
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
     * No checks are made: a zero width gives scale 0, so nothing shows, and a null argument throws
     * NullPointerException.
     */
    public void setDimension(Dimension newDimension) {
        width = newDimension.width;
        height = newDimension.height;
    }

    public void paintIcon(Component component, Graphics g, int x, int y) {
        // Drawing on a copy keeps the translate, clip, scale and the painter's state changes off
        // the caller's Graphics once the copy is disposed.
        Graphics2D g2 = (Graphics2D)g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.translate(x, y);
        double coef1 = (double)this.width / (double)this.getDefaultWidth();
        double coef2 = (double)this.height / (double)this.getDefaultHeight();
        // A uniform scale keeps the shape's proportions. At 100 by 40, coef1 is 2.0 and coef2 is
        // 0.8, so the scale is 0.8 and the drawing fills a 40-pixel square at the left.
        double coef = Math.min(coef1, coef2);
        // Clipping before scaling keeps the clip in the icon's own pixel units.
        g2.clipRect(0, 0, this.width, this.height);
        g2.scale(coef, coef);
        paintGradientTriangle(g2);
        g2.dispose();
    }

}
