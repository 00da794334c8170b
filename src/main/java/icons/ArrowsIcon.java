/*
 * Paints an 18 by 18 vector icon of three right-pointing arrows beside a vertical line. paintIcon
 * copies the caller's Graphics, turns on antialiasing, moves to the icon's corner, clips and
 * scales the copy, then passes it to the static paintShape, which draws in the fixed 18-unit
 * design space.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;
import java.util.Deque;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class ArrowsIcon implements ResizableIcon {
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
        deque.offer(g.getTransform());
        // Shifts y by -1034.3622 so the arrow coordinates near 1043 fall inside the icon; the
        // upper shaft at y 1043.3622 lands at y 9.
        g.transform(
                new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f,
                                                  -1034.3622f));
        GeneralPath path;
        
        path = new GeneralPath();
        path.moveTo(15.345205, 1043.3622);
        path.lineTo(8.45, 1043.3622);
        g.setPaint(Color.BLACK);
        // All six arrow paths, shafts and heads alike, use this black 1-unit stroke, so it has to
        // be set before the first draw.
        g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
                                    BasicStroke.JOIN_MITER, 4.0f));
        g.draw(path);
        path = new GeneralPath();
        path.moveTo(11.050332, 1040.3622);
        path.lineTo(16.050331, 1043.3622);
        path.lineTo(11.050332, 1046.3622);
        g.draw(path);
        path = new GeneralPath();
        path.moveTo(6.1945114, 1039.3622);
        path.lineTo(-0.09410678, 1039.3622);
        g.draw(path);
        path = new GeneralPath();
        path.moveTo(1.5, 1036.3622);
        path.lineTo(6.5, 1039.3622);
        path.lineTo(1.5, 1042.3622);
        g.draw(path);
        path = new GeneralPath();
        path.moveTo(6.3357105, 1047.3622);
        path.lineTo(-0.03972525, 1047.3622);
        g.draw(path);
        path = new GeneralPath();
        path.moveTo(1.5, 1044.3622);
        path.lineTo(6.5, 1047.3622);
        path.lineTo(1.5, 1050.3622);
        g.draw(path);
        deque.offer(g.getTransform());
        // Applies the opposite shift and cancels the previous one, so the vertical line at x 8
        // from y 1 to 17 is given in plain icon coordinates.
        g.transform(
                new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f,
                                                  1034.3622f));
        path = new GeneralPath();
        path.moveTo(8.0, 1.0);
        path.lineTo(8.0, 17.0);
        g.draw(path);
        // poll takes from the head, so the transform offered first comes back first. When
        // paintIcon is the caller, g is a copy that is disposed right after painting, so the
        // transform left on it never reaches the caller's Graphics.
        g.setTransform((java.awt.geom.AffineTransform)deque.poll());
        g.setTransform((java.awt.geom.AffineTransform)deque.poll());
    
    }

    public static int originX() {
        return 0;
    }

    public static int originY() {
        return 0;
    }

    public static int defaultWidth() {
        return 18;
    }

    public static int defaultHeight() {
        return 18;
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
        // The casts keep the division in floating point; with ints, a 27-pixel height would give
        // 27 / 18 = 1 rather than 1.5.
        double xRatio = (double) width / defaultWidth();
        double yRatio = (double) height / defaultHeight();
        // The smaller ratio keeps the drawing square: for 36 by 27 the ratios are 2 and 1.5, so
        // the arrows are painted 27 by 27 at the top left. A zero size gives ratio 0.
        double ratio = Math.min(xRatio, yRatio);
        g2.clipRect(0, 0, width, height);
        g2.scale(ratio, ratio);
        paintShape(g2);
        g2.dispose();
    }
}
