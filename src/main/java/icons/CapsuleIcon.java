/*
 * Draws a fixed outline, a bar with a curved notch in its left end and a rounded right end, as a
 * Flamingo resizable icon. paintIcon works on a copy of the Graphics. It moves the copy to the
 * requested corner, clips it to the current size and scales it uniformly, then calls the static
 * painter, whose coordinates assume a 50 by 50 canvas. setDimension changes only the size used for
 * that clip and scale, and the two getters report that size.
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

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class CapsuleIcon implements ResizableIcon {
    public static void paintCapsule(Graphics2D g2d) {
        paint:
        {
            Object colorTypes = null;
            float componentAlpha = 1.0f;
            Composite composite = g2d.getComposite();
            if (composite instanceof AlphaComposite) {
                AlphaComposite theComposite = (AlphaComposite)composite;
                if (theComposite.getRule() == AlphaComposite.SRC_OVER) {
                    componentAlpha = theComposite.getAlpha();
                }
            }
            LinkedList stack = new LinkedList();
            GeneralPath generalPath = new GeneralPath();
            // The outline runs left along the top edge to x=0 and curves inward to x≈8.3 at
            // mid-height. It then runs right along the bottom edge and curves out to x≈45.9 before
            // closing at the start point.
            generalPath.moveTo(37.621, 17.0);
            generalPath.lineTo(0.0, 17.0);
            generalPath.curveTo(4.583, 17.0, 8.298, 20.715, 8.298, 25.298);
            generalPath.curveTo(8.298, 29.881, 4.585, 33.597, 0.0, 33.597);
            generalPath.lineTo(37.621, 33.597);
            generalPath.curveTo(42.204, 33.597, 45.919, 29.882, 45.919, 25.299);
            generalPath.curveTo(45.919, 20.716, 42.204, 17.0, 37.621, 17.0);
            generalPath.closePath();
            // The gradient transform shifts both end points by (-562, -742), so the colour ramps
            // diagonally from about (10.4, 10.7) to (31.8, 40.4), across the shape's own extent.
            g2d.setPaint(new LinearGradientPaint(new Point2D.Double(572.3662109375, 752.6865234375), new Point2D.Double(593.8206787109375, 782.3577270507812), new float[]{0.0f, 1.0f}, new Color[]{new Color(15726481), new Color(15983481)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
            // The fill comes first and the 3-unit outline of the same path second, so the stroke
            // covers the edges of the fill.
            g2d.fill(generalPath);
            g2d.setPaint(new Color(6251885));
            g2d.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
            g2d.draw(generalPath);
        }
    }

    public static int getOriginX() {
        return 0;
    }

    public static int getOriginY() {
        return 0;
    }

    public static int getDefaultWidth() {
        return 50;
    }

    public static int getDefaultHeight() {
        return 50;
    }

    /**
     * Both fields start at the design size, and setDimension replaces them.
     */
    int width = CapsuleIcon.getDefaultWidth();
    int height = CapsuleIcon.getDefaultHeight();

    public int getIconHeight() {
        return this.height;
    }

    public int getIconWidth() {
        return this.width;
    }

    /**
     * The values are not checked; a zero width or height makes the scale 0, so nothing shows.
     */
    public void setDimension(Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2d = (Graphics2D)g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // The scale is uniform, which keeps the aspect ratio. For example, a 100 by 60 size gives
        // min(2.0, 1.2) = 1.2, so the 50-unit design is drawn 60 units wide inside a 100-wide
        // clip.
        double scale = Math.min((double)this.width / (double)CapsuleIcon.getDefaultWidth(), (double)this.height / (double)CapsuleIcon.getDefaultHeight());
        // The clip is set before scaling, so its rectangle is in the icon's own size rather than
        // in design units.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(scale, scale);
        CapsuleIcon.paintCapsule(g2d);
        // Disposing the copy leaves the caller's Graphics transform, clip and hints unchanged.
        g2d.dispose();
    }
}
