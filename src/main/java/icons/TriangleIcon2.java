/*
 * Draws a white triangle with a black outline and a translucent white strip lining its two sloping
 * sides, in 50-by-50 design coordinates scaled to the size set through Flamingo's ResizableIcon
 * API. paintIcon works on a copy of the Graphics, translates to (x, y), clips to the current size
 * and scales uniformly by the smaller ratio before calling the static painter.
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

public class TriangleIcon2 implements ResizableIcon {
    public static void paintTriangle(Graphics2D g) {

        GeneralPath p;
        List<Point2D.Double> ptSegList = null;
        {
            // The caller's alpha is read only from an AlphaComposite using SRC_OVER; otherwise 1.0
            // is used, so the strip's opacity follows the caller's.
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
            g.setPaint(Color.WHITE);
            g.fill(p);

            g.setPaint(Color.black);
            g.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4f));
            g.draw(p);
            // The strip is drawn at 70% of the caller's alpha, and this composite stays set on g
            // after return.
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * origAlpha));

            // Six-point strip from the inner apex at y 20.005 out to the outer apex at y 15.245,
            // following both sloping sides.
            p = new GeneralPath();
            p.moveTo(25.0, 20.005001068115234);
            p.lineTo(34.14599990844727, 35.849998474121094);
            p.lineTo(36.89599990844727, 35.849998474121094);
            p.lineTo(25.0, 15.244999885559082);
            p.lineTo(13.104000091552734, 35.849998474121094);
            p.lineTo(15.854000091552734, 35.849998474121094);
            p.closePath();
            // The transform adds 8 to x and subtracts 562 from y, so the gradient runs from (25,
            // 12.723) to (25, 31.096): opaque white at the top, clear toward the base at 35.85.
            g.setPaint(new LinearGradientPaint(new Point2D.Double(17, 574.7227172851562), new Point2D.Double(17, 593.0955810546875), new float [] { 0.0f, 1.0f }, new Color [] { new Color(255, 255, 255), new Color(255, 255, 255, 0) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, 1f, 8f, -562f)));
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
     * Design-space size of the path coordinates; paintIcon divides by it to get the scale.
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
     * No validation: zero gives scale 0 and nothing visible, and null throws NullPointerException.
     */
    public void setDimension(Dimension newDimension) {
        width = newDimension.width;
        height = newDimension.height;
    }

    public void paintIcon(Component component, Graphics g, int x, int y) {
        // Drawing on a copy keeps the translate, clip, scale and composite changes away from the
        // caller's Graphics.
        Graphics2D g2 = (Graphics2D)g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.translate(x, y);
        double coef1 = (double)this.width / (double)this.getDefaultWidth();
        double coef2 = (double)this.height / (double)this.getDefaultHeight();
        // At 80 by 50, coef1 is 1.6 and coef2 is 1.0, so the scale is 1.0 and the shape stays 50
        // pixels square at the left.
        double coef = Math.min(coef1, coef2);
        // Clipping before scaling keeps the clip in the icon's own pixel units.
        g2.clipRect(0, 0, this.width, this.height);
        g2.scale(coef, coef);
        paintTriangle(g2);
        g2.dispose();
    }

}
