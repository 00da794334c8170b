/*
 * Draws a thin diagonal arrow, a straight shaft with an open two-segment head, as a Flamingo
 * ResizableIcon. The static paint method draws in an 18-by-18 design space and works on any
 * Graphics2D. paintIcon copies the caller's Graphics, turns on antialiasing, moves to (x, y),
 * clips to the current width and height, scales uniformly, calls paint and disposes the copy.
 * setDimension sets the size that the getters and paintIcon read.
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
import java.awt.geom.Line2D;
import java.util.Deque;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class ArrowDiagonalIcon implements ResizableIcon {

    public static void paint(Graphics2D g) {
        Composite composite = g.getComposite();
        float alpha = 1.0f;
        if (composite instanceof AlphaComposite) {
            AlphaComposite alphaComposite = (AlphaComposite) composite;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) alpha = alphaComposite.getAlpha();
        }
        Deque stack = new LinkedList();
        stack.offer(g.getTransform());
        // Shifting by (-15, -35) maps the shaft ends (29, 50) and (18, 39) to (14, 15) and (3, 4),
        // so the arrow crosses the 18-unit box from lower right to upper left.
        g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, -15.0F, -35.0F));
        Shape shape = new Line2D.Float(29.0F, 50.0F, 18.0F, 39.0F);
        Paint paint = Color.BLACK;
        g.setPaint(paint);
        Stroke stroke = new BasicStroke(1.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0F);
        g.setStroke(stroke);
        g.draw(shape);
        // After the shift the head runs through (13.24, 10), (14, 15) and (9, 14.33), a corner on
        // the shaft's lower-right end; the path is left open and is drawn, not filled.
        shape = new GeneralPath();
        ((GeneralPath) shape).moveTo(28.236, 45.0);
        ((GeneralPath) shape).lineTo(29.0, 50.0);
        ((GeneralPath) shape).lineTo(24.0, 49.334);
        paint = new Color(65793);
        g.setPaint(paint);
        g.draw(shape);
        // With one saved entry, poll returns the transform paint began with; the paint and stroke
        // set above stay on g.
        g.setTransform((AffineTransform) stack.poll());
    }

    public static int getMinimumWidth() { return 0; }

    public static int getMinimumHeight() { return 0; }

    public static int getDefaultWidth() { return 18; }

    public static int getDefaultHeight() { return 18; }

    int width = ArrowDiagonalIcon.getDefaultWidth();

    int height = ArrowDiagonalIcon.getDefaultHeight();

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
        // The smaller ratio keeps the drawing square: a 36-by-18 size gives min(2, 1) = 1, so the
        // arrow stays 18 units and the extra width is left blank.
        double d = Math.min((double) width / ArrowDiagonalIcon.getDefaultWidth(), (double) height / ArrowDiagonalIcon.getDefaultHeight());
        g.clipRect(0, 0, width, height);
        g.scale(d, d);
        ArrowDiagonalIcon.paint(g);
        g.dispose();
    }
}
