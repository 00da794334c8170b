/*
 * Draws a hexagon partly covered by a rounded rectangle, each gradient-filled and outlined in
 * black, then a translucent highlight inside the rectangle, as a ResizableIcon. The hexagon is
 * painted first, so the rectangle hides its left part where they overlap. paintShape works in a
 * fixed 50-by-50 unit space, and paintIcon scales it to the size stored by setDimension.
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
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class HexTagIcon implements ResizableIcon
{
    public static void paintShape(Graphics2D g)
    {
        float a = 1;

        final Composite COMPOSITE = g.getComposite();

        // Inherit the alpha of an enclosing SRC_OVER composite
        if (COMPOSITE instanceof AlphaComposite)
        {
            AlphaComposite alphaComposite = (AlphaComposite) COMPOSITE;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER)
            {
                a = alphaComposite.getAlpha();
            }
        }

        java.util.List<Shape> shapes = new LinkedList<>();

        GeneralPath p0 = new GeneralPath();
        p0.moveTo(19.173, 43.203);
        p0.lineTo(11.979, 27.783);
        p0.lineTo(19.173, 12.366);
        p0.lineTo(40.395, 12.366);
        p0.lineTo(47.588, 27.783);
        p0.lineTo(40.395, 43.203);
        p0.closePath();

        // The transform maps (x, y) to (x - 281, -y - 321), turning these points into (11.978,
        // 27.784) and (47.588, 27.784), the hexagon's left and right vertices, so the blend runs
        // straight across it.
        g.setPaint(new LinearGradientPaint(
                new Point2D.Double(292.9784851074219, -348.7842102050781), new Point2D.Double(328.587890625, -348.7842102050781), new float[]
                {
                    0, 1
                }, new Color[]
                {
                    new Color(0xa5cf67),
                    new Color(0xc1f279)
                }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, -1f, -281f,
                        -321f)));
        g.fill(p0);

        g.setPaint(Color.black);
        // A 2-unit stroke, used for both outlines.
        g.setStroke(new BasicStroke(2, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 4));
        g.draw(p0);

        // The corners are cubic curves of about 2 units; the extra lineTo points at 18.562 and
        // 22.721 lie on the straight sides and add no corners.
        GeneralPath p = new GeneralPath();
        p.moveTo(36.894, 5.964);
        p.lineTo(3.38, 5.964);
        p.curveTo(2.275, 5.964, 1.3800001, 6.861, 1.3800001,
                7.965);
        p.lineTo(1.3800001, 18.562);
        p.lineTo(1.3800001, 22.721);
        p.lineTo(1.3800001, 33.317);
        p.curveTo(1.3800001, 34.423, 2.276, 35.32,
                3.38, 35.32);
        p.lineTo(36.894, 35.32);
        p.curveTo(37.999, 35.32, 38.896, 34.424,
                38.896, 33.317);
        p.lineTo(38.896, 22.721);
        p.lineTo(38.896, 18.562);
        p.lineTo(38.896, 7.965);
        p.curveTo(38.896, 6.86, 37.999,
                5.964, 36.894, 5.964);
        p.closePath();

        // Under the same transform these become (1.380, 20.642) and (38.896, 20.642), the
        // rectangle's left and right edges.
        g.setPaint(new LinearGradientPaint(
                new Point2D.Double(282.3799133300781, -341.64208984375), new Point2D.Double(319.8955078125, -341.64208984375), new float[]
                {
                    0, 1
                }, new Color[]
                {
                    new Color(0xdfe874),
                    new Color(0xd0d86e)
                }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, -1f, -281f,
                        -321f)));
        g.fill(p);

        g.setPaint(Color.black);
        // Drawn after the fill, so the black edge lies on top of it and of the hexagon beneath.
        g.draw(p);

        // Halves the inherited alpha; it stays set when paintShape returns, which from paintIcon
        // touches only the copy.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, .5f * a));
        // p2 repeats p's layout, inset about 1.58 units at the sides and 1.26 at the top and
        // bottom.
        GeneralPath p2 = new GeneralPath();
        p2.moveTo(35.484, 7.22);
        p2.lineTo(4.791, 7.22);
        p2.curveTo(3.777, 7.22, 2.958, 8.04,
                2.958, 9.05);
        p2.lineTo(2.958, 18.742);
        p2.lineTo(2.958, 22.545);
        p2.lineTo(2.958, 32.236);
        p2.curveTo(2.958, 33.246, 3.777, 34.065,
                4.791, 34.065);
        p2.lineTo(35.484, 34.065);
        p2.curveTo(36.497, 34.065, 37.317, 33.246,
                37.317, 32.236);
        p2.lineTo(37.317, 22.545);
        p2.lineTo(37.317, 18.742);
        p2.lineTo(37.317, 9.049);
        p2.curveTo(37.317, 8.039, 36.497,
                7.22, 35.484, 7.22);
        p2.closePath();

        // These map to (2.958, 20.642) and (37.317, 20.642); with the second colour's alpha at
        // zero, the highlight fades from opaque white at the left edge to clear at the right.
        g.setPaint(new LinearGradientPaint(
                new Point2D.Double(283.9580078125, -341.64208984375), new Point2D.Double(318.3174133300781, -341.64208984375), new float[]
                {
                    0, 1
                }, new Color[]
                {
                    new Color(0xffffff),
                    new Color(0xffffff, true)
                }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, -1f, -281f,
                        -321f)));
        g.fill(p2);
    }

    public static int getOriginX()
    {
        return 0;
    }

    public static int getOriginY()
    {
        return 0;
    }

    public static int getDefaultWidth()
    {
        return 50;
    }

    public static int getDefaultHeight()
    {
        return 50;
    }

    /**
     * Size in pixels, 50 by 50 until setDimension replaces it; paintIcon and the getters read it.
     */
    int width = getDefaultWidth();

    int height = getDefaultHeight();

    @Override
    public int getIconHeight()
    {
        return height;
    }

    @Override
    public int getIconWidth()
    {
        return width;
    }

    @Override
    public void setDimension(Dimension dim)
    {
        width = dim.width;
        height = dim.height;
    }

    @Override
    public void paintIcon(Component component, Graphics g, int x, int y)
    {
        // The copy takes every graphics change here and is disposed at the end, so the caller's
        // Graphics keeps its state.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        final double XScale = width / (double) getDefaultWidth();
        final double YScale = height / (double) getDefaultHeight();
        // Math.min keeps the proportions: 25 by 50 gives 0.5 and 1.0, so the icon draws at half
        // size, 25 pixels square.
        final double SCALE = Math.min(XScale, YScale);
        // Clip and translation come before scale, so both stay in pixels.
        g2d.clipRect(0, 0, width, height);
        g2d.scale(SCALE, SCALE);
        paintShape(g2d);
        g2d.dispose();
    }
}
