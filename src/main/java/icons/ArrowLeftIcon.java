/*
 * Draws a left-pointing arrow, a horizontal shaft with an open head, as a Flamingo ResizableIcon.
 * paint works in an 18-by-18 design space. It saves the incoming transform, applies one
 * translation that moves its stored y values into that box, and restores the saved transform at
 * the end. paintIcon copies the caller's Graphics, enables antialiasing, moves to (x, y), clips to
 * the set size, scales by the smaller size ratio, calls paint and disposes the copy. setDimension
 * changes the size read by the getters and by paintIcon.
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
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.util.Deque;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class ArrowLeftIcon implements ResizableIcon {
   
    public static void paint(Graphics2D g) {
        Composite composite = g.getComposite();
        float alpha = 1.0f;
        if (composite instanceof AlphaComposite) {
            AlphaComposite alphaComposite = (AlphaComposite) composite;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) alpha = alphaComposite.getAlpha();
        }
        Deque stack = new LinkedList();
        stack.offer(g.getTransform());
        // Moving y by -1034.3622 brings the stored 1043.3622 to 9, so the shaft runs from (15, 9)
        // to (1.88, 9) across the middle of the 18-unit box.
        g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, -1034.3622F));
        Shape shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(15.0, 1043.3622);
        ((GeneralPath) shape).lineTo(1.879358, 1043.3622);
        Paint paint = Color.BLACK;
        g.setPaint(paint);
        Stroke stroke = new BasicStroke(1.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0F);
        g.setStroke(stroke);
        g.draw(shape);
        // Two strokes meet at the shaft end (1.88, 9), coming from (5.88, 5) and (5.88, 13). They are
        // drawn slightly thicker than the shaft.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(5.879358, 1039.3622);
        ((GeneralPath) shape).lineTo(1.879358, 1043.3622);
        ((GeneralPath) shape).lineTo(5.879358, 1047.3622);
        stroke = new BasicStroke(1.1338933F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0F);
        g.setStroke(stroke);
        g.draw(shape);
        // The one saved transform is the one paint began with, so the caller gets it back; the
        // paint and the head's stroke remain set on g.
        g.setTransform((AffineTransform) stack.poll());
    }

    public static int getMinimumWidth() { return 0; }

    public static int getMinimumHeight() { return 0; }

    public static int getDefaultWidth() { return 18; }

    public static int getDefaultHeight() { return 18; }

    /**
     * Starts at the 18-unit default and is replaced by setDimension; paintIcon divides it by the
     * default to get the scale.
     */
    int width = ArrowLeftIcon.getDefaultWidth();

    int height = ArrowLeftIcon.getDefaultHeight();

    public int getIconHeight() { return height; }

    public int getIconWidth() { return width; }

    public void setDimension(Dimension dimension) {
        width = dimension.width;
        height = dimension.height;
    }

    public void paintIcon(Component component, Graphics graphics, int x, int y) {
        Graphics2D g = (Graphics2D) graphics.create();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.translate(x, y);
        // Taking the smaller ratio keeps the arrow undistorted: a size of 18 by 54 gives min(1, 3)
        // = 1, so the arrow is drawn at 18 units at the top and the rest of the clip stays empty;
        // a zero width or height gives a scale of 0 and nothing shows.
        double d = Math.min((double) width / ArrowLeftIcon.getDefaultWidth(), (double) height / ArrowLeftIcon.getDefaultHeight());
        g.clipRect(0, 0, width, height);
        g.scale(d, d);
        ArrowLeftIcon.paint(g);
        g.dispose();
    }
}
