/*
 * Draws five white, black-outlined triangles joined by two black polylines in 50-by-50 design
 * coordinates, scaled to the size set through Flamingo's ResizableIcon API. paintIcon copies the
 * Graphics, moves to (x, y), clips to the current width and height, scales uniformly by the
 * smaller size ratio and calls the static painter. Each triangle gets a translucent white-to-clear
 * strip along its sloping sides. The painter switches the composite between 0.7 and 1.0 times the
 * caller's alpha, so every opaque triangle has to follow a reset to full alpha.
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

public class HierarchyIcon implements ResizableIcon {
    public static void paintHierarchy(Graphics2D g) {

        GeneralPath p;
        List<Point2D.Double> ptSegList = null;
        {
            // The caller's alpha is taken only from an AlphaComposite using SRC_OVER; otherwise
            // 1.0 is used, and every later composite is scaled by it.
            float origAlpha = 1.0f;
            Composite origComposite = g.getComposite();
            if (origComposite instanceof AlphaComposite) {
                AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
                if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                    origAlpha = origAlphaComposite.getAlpha();
                }
            }

            ptSegList = new LinkedList<Point2D.Double>();

            // This is an open polyline with no closePath, so only its stroke shows. Its ends lie
            // inside triangles filled afterwards, so their white fills hide the line ends. For
            // example, (12.712, 15.28) falls inside the next triangle and (39.028, 21.741) inside
            // the one with apex (39.028, 14.669).
            p = new GeneralPath();
            p.moveTo(12.712, 15.28);
            p.lineTo(22.356, 21.741);
            p.lineTo(39.028, 21.741);
            g.setPaint(Color.black);
            // This stroke stays set for every later draw call in the method.
            g.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4f));
            g.draw(p);

            // Each triangle is filled white and then outlined in black, so the outline sits on top
            // of the fill.
            p = new GeneralPath();
            p.moveTo(3.895, 20.332);
            p.lineTo(10.973, 8.072);
            p.lineTo(18.051, 20.332);
            p.closePath();
            g.setPaint(Color.white);
            g.fill(p);
            g.setPaint(Color.black);
            g.draw(p);


            // Each point of this second open polyline lies inside a triangle drawn later, the ones
            // with apexes (15.652, 25.238), (23.275, 15.318) and (30.778, 29.669), so those fills
            // cover the ends and the joint.
            p = new GeneralPath();
            p.moveTo(15.652, 31.491);
            p.lineTo(23.275, 22.491);
            p.lineTo(28.51, 37.116);
            g.draw(p);

            // Highlights are drawn at 70% of the caller's alpha, e.g. 0.35 when the caller was at
            // 0.5.
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * origAlpha));

            // Strip from the inner apex at y 11.904 to the outer apex at y 9.371, lining the two
            // sloping sides of the first triangle.
            p = new GeneralPath();
            p.moveTo(10.973, 11.904);
            p.lineTo(15.838, 20.332);
            p.lineTo(17.301, 20.332);
            p.lineTo(10.973, 9.371);
            p.lineTo(4.645, 20.332);
            p.lineTo(6.107, 20.332);
            p.closePath();
            // With the identity transform, the white fades from opaque at y 8.029 to clear at y
            // 17.802. Because of NO_CYCLE, the strip between 17.802 and the base at 20.332 is
            // fully transparent.
            g.setPaint(new LinearGradientPaint(new Point2D.Double(10.972700119018555, 8.028800010681152), new Point2D.Double(10.972700119018555, 17.802200317382812), new float [] { 0.0f, 1.0f }, new Color [] { new Color(255, 255, 255), new Color(255, 255, 255, 0) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform()));
            g.fill(p);

            // Back to full caller alpha; without this, the next triangle and its outline would
            // draw at 0.7 and the lines behind it would show through.
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

            p = new GeneralPath();
            p.moveTo(31.95, 26.929);
            p.lineTo(39.028, 14.669);
            p.lineTo(46.106, 26.929);
            p.closePath();
            g.setPaint(Color.white);
            g.fill(p);
            g.setPaint(Color.black);
            g.draw(p);

            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * origAlpha));

            // Same construction for the triangle with apex (39.028, 14.669): inner apex at 18.501,
            // outer apex at 15.968.
            p = new GeneralPath();
            p.moveTo(39.028, 18.501);
            p.lineTo(43.894, 26.929);
            p.lineTo(45.356, 26.929);
            p.lineTo(39.028, 15.968);
            p.lineTo(32.7, 26.929);
            p.lineTo(34.163, 26.929);
            p.closePath();
            g.setPaint(new LinearGradientPaint(new Point2D.Double(39.02830123901367, 14.62600040435791), new Point2D.Double(39.02830123901367, 24.399799346923828), new float [] { 0.0f, 1.0f }, new Color [] { new Color(255, 255, 255), new Color(255, 255, 255, 0) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform()));
            g.fill(p);

            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

            p = new GeneralPath();
            p.moveTo(23.7, 41.929);
            p.lineTo(30.778, 29.669);
            p.lineTo(37.856, 41.929);
            p.closePath();
            g.setPaint(Color.white);
            g.fill(p);
            g.setPaint(Color.black);
            g.draw(p);

            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * origAlpha));

            p = new GeneralPath();
            p.moveTo(30.778, 33.501);
            p.lineTo(35.644, 41.929);
            p.lineTo(37.106, 41.929);
            p.lineTo(30.778, 30.968);
            p.lineTo(24.45, 41.929);
            p.lineTo(25.913, 41.929);
            p.closePath();
            g.setPaint(new LinearGradientPaint(new Point2D.Double(30.77829933166504, 29.625999450683594), new Point2D.Double(30.77829933166504, 39.39939880371094), new float [] { 0.0f, 1.0f }, new Color [] { new Color(255, 255, 255), new Color(255, 255, 255, 0) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform()));
            g.fill(p);

            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

            // The two remaining triangles are 9.066 high, against 12.26 for the three above, so
            // their highlight insets are smaller as well.
            p = new GeneralPath();
            p.moveTo(10.419, 34.304);
            p.lineTo(15.652, 25.238);
            p.lineTo(20.887, 34.304);
            p.closePath();
            g.setPaint(Color.white);
            g.fill(p);
            g.setPaint(Color.black);
            g.draw(p);

            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * origAlpha));

            p = new GeneralPath();
            p.moveTo(15.652, 28.071);
            p.lineTo(19.251, 34.304);
            p.lineTo(20.332, 34.304);
            p.lineTo(15.652, 26.198);
            p.lineTo(10.973, 34.304);
            p.lineTo(12.056, 34.304);
            p.closePath();
            // The gradient spans y 25.206 to 32.434, about 0.797 of this triangle's height, the
            // same ratio as 8.029 to 17.802 on the taller triangles.
            g.setPaint(new LinearGradientPaint(new Point2D.Double(15.652299880981445, 25.206499099731445), new Point2D.Double(15.652299880981445, 32.433799743652344), new float [] { 0.0f, 1.0f }, new Color [] { new Color(255, 255, 255), new Color(255, 255, 255, 0) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform()));
            g.fill(p);

            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

            p = new GeneralPath();
            p.moveTo(18.042, 24.384);
            p.lineTo(23.275, 15.318);
            p.lineTo(28.51, 24.384);
            p.closePath();
            g.setPaint(Color.white);
            g.fill(p);
            g.setPaint(Color.black);
            g.draw(p);

            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * origAlpha));

            p = new GeneralPath();
            p.moveTo(23.275, 18.152);
            p.lineTo(26.874, 24.384);
            p.lineTo(27.955, 24.384);
            p.lineTo(23.275, 16.279);
            p.lineTo(18.596, 24.384);
            p.lineTo(19.679, 24.384);
            p.closePath();
            g.setPaint(new LinearGradientPaint(new Point2D.Double(23.274900436401367, 15.286600112915039), new Point2D.Double(23.274900436401367, 22.513900756835938), new float [] { 0.0f, 1.0f }, new Color [] { new Color(255, 255, 255), new Color(255, 255, 255, 0) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform()));
            // This final fill leaves g at 70% alpha with a gradient paint. paintIcon throws its
            // copy away, but a direct caller of paintHierarchy keeps those settings.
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
     * No validation: a zero width or height gives scale 0, and a null argument throws
     * NullPointerException.
     */
    public void setDimension(Dimension newDimension) {
        width = newDimension.width;
        height = newDimension.height;
    }

    public void paintIcon(Component component, Graphics g, int x, int y) {
        // Drawing on a copy keeps the translate, clip, scale and composite changes off the
        // caller's Graphics once it is disposed.
        Graphics2D g2 = (Graphics2D)g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.translate(x, y);
        double coef1 = (double)this.width / (double)this.getDefaultWidth();
        double coef2 = (double)this.height / (double)this.getDefaultHeight();
        // The smaller ratio wins so the drawing keeps its shape. At 30 by 60, coef1 is 0.6 and
        // coef2 is 1.2, so the scale is 0.6 and the drawing fills a 30-pixel square at the top.
        double coef = Math.min(coef1, coef2);
        // The clip is set before scaling, so it is in pixels of the icon's own box.
        g2.clipRect(0, 0, this.width, this.height);
        g2.scale(coef, coef);
        paintHierarchy(g2);
        g2.dispose();
    }

}
