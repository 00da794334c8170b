/*
 * Draws a small circle with a dashed vertical line through it and a solid horizontal line along
 * its lower edge, as an 18-by-18 Flamingo ResizableIcon. paint keeps its shapes in a larger source
 * space and reaches the 18-unit box through three transforms, saving the current transform on a
 * LinkedList before each one. paintIcon hands paint an antialiased copy of the caller's Graphics,
 * moved to (x, y), clipped to the set size and scaled uniformly, then disposes it. setDimension
 * sets that size.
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
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.Deque;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class CircleCrossIcon implements ResizableIcon {
    
    public static void paint(Graphics2D g) {
	Composite composite = g.getComposite();
        float alpha = 1.0f;
        if (composite instanceof AlphaComposite) {
            AlphaComposite alphaComposite = (AlphaComposite) composite;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) alpha = alphaComposite.getAlpha();
        }
        Deque stack = new LinkedList();
        // offer appends each saved transform to the tail of the list.
        stack.offer(g.getTransform());
        // The first two translations net to (0.32144, 0.74222). The third scales x by about 0.345
        // and y by about 0.343 and adds (0.7474, -0.2171). A source point (x, y) therefore lands
        // near (0.345x + 1.069, 0.343y + 0.525).
        g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 296.0F, -388.0F));
        stack.offer(g.getTransform());
        g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, -295.67856F, 388.74222F));
        stack.offer(g.getTransform());
        g.transform(new AffineTransform(0.34521693F, 0.0F, 0.0F, 0.34336564F, 0.74740046F, -0.2170793F));
        // With that mapping the dashed line at x 24 sits near x 9.35 and runs from about y 3.6 to
        // 19.2, past the 18-unit box, where paintIcon's clip trims it.
        Shape shape = new Line2D.Float(24.0F, 8.958F, 24.0F, 54.396F);
        g.setPaint(new Color(65793));
        Stroke stroke = new BasicStroke(3.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0F, (new float[] { 4.0F, 4.0F, 4.0F, 4.0F, 4.0F, 4.0F }), 0.0F);
        g.setStroke(stroke);
        g.draw(shape);
        // The centre (24, 11.337) with radius 9.375 maps to about (9.35, 4.42) with radius 3.2, so
        // the circle sits on the dashed line and covers the part drawn before it.
        shape = new Ellipse2D.Double(14.625, 1.9619998931884766, 18.75, 18.75);
        Paint paint = new LinearGradientPaint(new Point2D.Double(576.625, 753.3369140625), new Point2D.Double(595.375, 753.3369140625), new float[] { 0.0F, 1.0F }, new Color[] { new Color(6858715), new Color(4097735) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, -562.0F, -742.0F));
        g.setPaint(paint);
        g.fill(shape);
        g.setPaint(new Color(3108271));
        // This solid 3-unit stroke stays set and is reused for the horizontal line below.
        stroke = new BasicStroke(3.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0F);
        g.setStroke(stroke);
        g.draw(shape);
        // At y 21.958 the line lies along the circle's lower edge, whose 3-unit outline reaches
        // 22.212. It spans x 8.938 to 39.062, centred on x 24.
        shape = new Line2D.Float(8.938F, 21.958F, 39.062F, 21.958F);
        g.setPaint(new Color(65793));
        g.draw(shape);
        // offer appended at the tail and poll removes from the head, so these three calls return
        // the saved transforms in the order they were saved.
        g.setTransform((AffineTransform) stack.poll());
        g.setTransform((AffineTransform) stack.poll());
        g.setTransform((AffineTransform) stack.poll());
    }

    public static int getMinimumWidth() { return 0; }

    public static int getMinimumHeight() { return 0; }

    public static int getDefaultWidth() { return 18; }

    public static int getDefaultHeight() { return 18; }

    int width = CircleCrossIcon.getDefaultWidth();

    int height = CircleCrossIcon.getDefaultHeight();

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
        // Example: a 27-by-36 size gives min(1.5, 2) = 1.5, so the 18-unit drawing fills 27 pixels
        // square at the top of the clip.
        double d = Math.min((double) width / CircleCrossIcon.getDefaultWidth(), (double) height / CircleCrossIcon.getDefaultHeight());
        g.clipRect(0, 0, width, height);
        g.scale(d, d);
        CircleCrossIcon.paint(g);
        g.dispose();
    }
}
