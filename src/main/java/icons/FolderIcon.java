/*
 * Paints a 50 by 50 icon of a rounded gradient-filled panel with a black L shape inside it and
 * dashed lines near its top edge. paintShape draws in design units and layers the fill, the dashed
 * outline, the L shape and a last dashed line in that order. paintIcon scales a copy of the
 * caller's Graphics to the set size and disposes the copy after painting.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.Deque;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class FolderIcon implements ResizableIcon {
    public static void paintShape(Graphics2D g) {
        Object shape = null;
        float origAlpha = 1.0f;

        java.awt.Composite _origComposite = g.getComposite();
        if(_origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite =
                               	(AlphaComposite)_origComposite;
            if(origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                   origAlpha = origAlphaComposite.getAlpha();
             }
        }
        Deque<Object> deque;
        deque = new LinkedList<>();
        Line2D line;
        line = new Line2D.Float(11.384f, 13.125f, 37.467f, 13.125f);
        g.setPaint(new Color(0x2f3134));
        // A dash array of six 5s gives 5 units on and 5 off; the lengths are in user space, so the
        // dashes grow and shrink with the icon's scale.
        g.setStroke(
                new BasicStroke(2.0f, BasicStroke.CAP_BUTT,
                                BasicStroke.JOIN_MITER, 4.0f,
                                new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f,
                                            5.0f}, 0.0f));
        g.draw(line);
        GeneralPath path;
        
        // Rounded rectangle from (1.668, 7.589) to (48.334, 45.562); each corner is a cubic curve
        // spanning 9 units, so each straight edge stops 9 units short of a corner.
        path = new GeneralPath();
        path.moveTo(1.668, 36.562);
        path.curveTo(1.668, 41.534, 5.6969995,
                     45.562, 10.668, 45.562);
        path.lineTo(39.334, 45.562);
        path.curveTo(44.305, 45.562, 48.334, 41.534, 48.334, 36.562);
        path.lineTo(48.334, 16.589);
        path.curveTo(48.334, 11.618, 44.305, 7.5890007,
                     39.334, 7.5890007);
        path.lineTo(10.668, 7.5890007);
        path.curveTo(5.697, 7.5890007, 1.6680002,
                     11.618, 1.6680002,
                     16.589);
        path.lineTo(1.6680002, 36.562);
        path.closePath();
        // The transform maps x to x - 2104.5 and y to -y - 2477, so the start lands at (1.668,
        // 26.576) and the end at (48.334, 26.576). The gradient therefore runs from the panel's
        // left edge to its right edge, and NO_CYCLE holds the end colors beyond those edges.
        g.setPaint(new LinearGradientPaint(
                new Point2D.Double(2106.16796875, -2503.57568359375),
                new Point2D.Double(2152.833984375, -2503.57568359375),
                new float[]{0.0f, 1.0f},
                new Color[]{new Color(0x68a7db), new Color(0x3e86c7)},
                java.awt.MultipleGradientPaint.CycleMethod.NO_CYCLE,
                java.awt.MultipleGradientPaint.ColorSpaceType.SRGB,
                new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, -1.0f,
                                                  -2104.5f, -2477.0f)));
        g.fill(path);
        // The same outline is built again for the dashed black stroke, which is drawn after the
        // fill so that it lies over the fill's edge.
        path = new GeneralPath();
        path.moveTo(1.668, 36.562);
        path.curveTo(1.668, 41.534, 5.6969995,
                     45.562, 10.668, 45.562);
        path.lineTo(39.334, 45.562);
        path.curveTo(44.305, 45.562, 48.334, 41.534, 48.334, 36.562);
        path.lineTo(48.334, 16.589);
        path.curveTo(48.334, 11.618, 44.305, 7.5890007,
                     39.334, 7.5890007);
        path.lineTo(10.668, 7.5890007);
        path.curveTo(5.697, 7.5890007, 1.6680002,
                     11.618, 1.6680002,
                     16.589);
        path.lineTo(1.6680002, 36.562);
        path.closePath();
        // Black stays the current paint for the L shape that is filled next, because that step
        // sets no paint of its own.
        g.setPaint(Color.BLACK);
        g.setStroke(
                new BasicStroke(3.0f, BasicStroke.CAP_BUTT,
                                BasicStroke.JOIN_MITER, 4.0f,
                                new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f,
                                            5.0f}, 0.0f));
        g.draw(path);
        path = new GeneralPath();
        // L shape: a vertical bar from x 19.365 to 22.207, joined at its foot to a horizontal bar
        // that reaches x 32.783, with its bottom near y 39.54.
        path.moveTo(19.365, 39.543);
        path.lineTo(19.365, 18.068);
        path.lineTo(22.207, 18.068);
        path.lineTo(22.207, 37.008003);
        path.lineTo(32.783, 37.008003);
        path.lineTo(32.783, 39.542004);
        path.lineTo(19.365, 39.543);
        path.lineTo(19.365, 39.543);
        path.closePath();
        g.fill(path);
        // The second dashed line sits one unit below the first and is drawn last, so it lies over
        // the panel fill.
        line = new Line2D.Float(11.384f, 14.125f, 37.467f, 14.125f);
        g.setPaint(new Color(0x2f3134));
        g.setStroke(
                new BasicStroke(2.0f, BasicStroke.CAP_BUTT,
                                BasicStroke.JOIN_MITER, 4.0f,
                                new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f,
                                            5.0f}, 0.0f));
        g.draw(line);
    
    }

    public static int originX() {
        return 0;
    }

    public static int originY() {
        return 0;
    }

    public static int defaultWidth() {
        return 50;
    }

    public static int defaultHeight() {
        return 50;
    }

    int width = defaultWidth();
    int height = defaultHeight();

    @Override
    public int getIconHeight() {
        return height;
    }

    @Override
    public int getIconWidth() {
        return width;
    }

    @Override
    public void setDimension(Dimension dimension) {
        width = dimension.width;
        height = dimension.height;
    }

    @Override
    public void paintIcon(Component component, Graphics g, int x, int y) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_ON);
        g2.translate(x, y);
        double xRatio = (double) width / defaultWidth();
        double yRatio = (double) height / defaultHeight();
        // For a 100 by 60 size the ratios are 2 and 1.2, so the 50-unit drawing is painted 60 by
        // 60.
        double ratio = Math.min(xRatio, yRatio);
        g2.clipRect(0, 0, width, height);
        g2.scale(ratio, ratio);
        paintShape(g2);
        g2.dispose();
    }
}
