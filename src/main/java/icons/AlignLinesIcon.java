/*
 * Draws a fixed vector picture, a gradient-filled box holding two horizontal strokes plus a
 * three-step staircase of short strokes leading into its left edge, at the size given through
 * setDimension. paintIcon scales the 50x50 design by the smaller of the width and height ratios
 * and hands a private Graphics2D copy to paintLines, which holds all the geometry. paintLines can
 * also be called on any Graphics2D directly; it then draws in design units under that graphics'
 * current transform.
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
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class AlignLinesIcon implements ResizableIcon {


    public static void paintLines(Graphics2D g2) {
        LinkedList<Rectangle2D.Double> clipAreaDeque = null;
        float originalAlpha;
        float alpha = 1.0f;
        // inherit the alpha of an existing SRC_OVER composite
        Composite comp = g2.getComposite();
        if (comp instanceof AlphaComposite) {
            AlphaComposite alphaComposite = (AlphaComposite) comp;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                alpha *= alphaComposite.getAlpha();
            }
        }
        originalAlpha = alpha;
        clipAreaDeque = new LinkedList<Rectangle2D.Double>();
        // The gradient's transform shifts its end points by (-687.5, -652), so it runs straight up
        // from (37.14, 35.82) to (37.14, 15.49), close to the box's vertical span of 15.27 to
        // 36.03: light gray at the bottom, near-white at the top.
        Rectangle2D.Double rect = new Rectangle2D.Double(15.034000396728516, 15.267999649047852, 44.2140007019043, 20.76099967956543);
        // fill rect
        g2.setPaint(new LinearGradientPaint(
                new Point2D.Double(724.640625, 687.8231811523438), new Point2D.Double(724.640625, 667.490478515625),
                new float[] { 0f, 1f },
                new Color[] { new Color(0xe0, 0xe0, 0xe0), new Color(0xf7, 0xf9, 0xfb) },
                MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1,0,0,1,-687.5f,-652)));
        g2.fill(rect);
        // draw rect
        g2.setPaint(new Color(0x74, 0x74, 0x74));
        g2.setStroke(new BasicStroke(3, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g2.draw(rect);
        Line2D.Float line = new Line2D.Float(24.269f, 24.03f, 50.352f, 24.03f);
        // draw line
        g2.setStroke(new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g2.draw(line);
        line = new Line2D.Float(24.269f, 28.5f, 50.352f, 28.5f);
        // draw line
        g2.draw(line);
        // These three 3-unit segments form a staircase: the first ends at x 15.034, the box's left
        // edge, and each next one sits about 5 units lower and ends at the x where the one above
        // began.
        line = new Line2D.Float(10.384f, 24.838f, 15.034f, 24.838f);
        // draw line
        g2.setStroke(new BasicStroke(3, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g2.draw(line);
        line = new Line2D.Float(5.733f, 29.489f, 10.384f, 29.489f);
        // draw line
        g2.draw(line);
        line = new Line2D.Float(1.083f, 34.545f, 5.733f, 34.545f);
        // draw line
        g2.draw(line);
    }
    public static int getMinWidth() {
        return 0;
    }

    public static int getMinHeight() {
        return 0;
    }

    public static int getDefaultWidth() {
        return 50;
    }

    public static int getDefaultHeight() {
        return 50;
    }
    int width = getDefaultWidth();
    int height = getDefaultHeight();

    public AlignLinesIcon() {
        super();
    }

    public int getIconHeight() {
        return height;
    }

    public int getIconWidth() {
        return width;
    }

    public void setDimension(Dimension dim) {
        this.width = dim.width;
        this.height = dim.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // g.create gives a separate Graphics2D, so the hint, translate, clip and scale set here
        // never reach the caller's Graphics; the cast throws ClassCastException when g is not a
        // Graphics2D.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // The smaller ratio wins so the drawing keeps its aspect: for a 100x60 dimension coef1 is
        // 2.0 and coef2 is 1.2, so the picture is painted 1.2 times larger, 60x60.
        double coef1 = (double) this.width / (double) getDefaultWidth();
        double coef2 = (double) this.height / (double) getDefaultHeight();
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        paintLines(g2d);
        g2d.dispose();
    }
}
