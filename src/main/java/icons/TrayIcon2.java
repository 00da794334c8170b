/*
 * Draws a shape with a straight top and sides and a curved bottom, fills it with a five-stop
 * gradient, outlines it and lays a translucent inset highlight over it, as a ResizableIcon.
 * paintShape works in a fixed 50-by-50 unit space, and paintIcon scales it to the size stored by
 * setDimension.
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

public class TrayIcon2 implements ResizableIcon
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

        // The top edge runs along y 9.844 from x 1.792 to 46.578; two cubic curves form the bottom
        // and meet at its lowest point, (24.185, 40.062).
        GeneralPath p0 = new GeneralPath();
        p0.moveTo(1.792, 9.844);
        p0.lineTo(1.792, 32.412003);
        p0.curveTo(1.792, 34.096, 11.816999, 40.062004,
                24.185, 40.062004);
        p0.curveTo(36.554, 40.062004, 46.578, 34.095005,
                46.578, 32.412003);
        p0.lineTo(46.578, 9.844);
        p0.lineTo(1.792, 9.844);
        p0.closePath();

        // After the (-667.5, -672) shift, the gradient runs from (8.162, 30.857) to (43.511,
        // 10.457), lower left to upper right.
        g.setPaint(new LinearGradientPaint(
                new Point2D.Double(675.662109375, 702.857421875), new Point2D.Double(711.0106201171875, 682.457275390625), new float[]
                {
                    0, 0.2885F, 0.6163F, 0.9622F, 1f
                }, new Color[]
                {
                    new Color(0xfcfad0),
                    new Color(0xfaf8cb),
                    new Color(0xf5f0be),
                    new Color(0xece5a7),
                    new Color(0xebe3a4)
                }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, 1f, -667.5f,
                        -672f)));
        g.fill(p0);

        // The 3-unit stroke is centred on the path, so 1.5 units of it overlap the fill's rim.
        g.setPaint(new Color(0x5f646c));
        g.setStroke(new BasicStroke(3f, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 4));
        g.draw(p0);

        // Half the inherited alpha; it is left set on return, which from paintIcon affects only
        // the disposed copy.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, .5f * a));
        // p2 is p inset 4.45 units at each side and 3.66 at the top, with its bottom curves
        // meeting at (24.185, 37.718).
        GeneralPath p2 = new GeneralPath();
        p2.moveTo(6.242, 13.504);
        p2.lineTo(6.242, 31.588);
        p2.curveTo(6.242, 32.937, 14.276001,
                37.718, 24.185001, 37.718);
        p2.curveTo(34.096, 37.718, 42.128002, 32.934998,
                42.128002, 31.587997);
        p2.lineTo(42.128002, 13.504);
        p2.lineTo(6.242, 13.504);
        p2.closePath();

        // Shifted the same way, the blend goes from opaque white at (9.653, 13.975) to zero-alpha
        // white at (37.979, 31.355).
        g.setPaint(new LinearGradientPaint(
                new Point2D.Double(677.1533203125, 685.974609375), new Point2D.Double(705.478515625, 703.3549194335938), new float[]
                {
                    0, 1
                }, new Color[]
                {
                    new Color(0xffffff),
                    new Color(0xffffff, true)
                }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, 1f, -667.5f,
                        -672f)));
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
     * Size in pixels, 50 by 50 until setDimension replaces it.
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
        // All graphics changes land on this copy, which dispose releases, so the caller's Graphics
        // is unchanged.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        final double XScale = width / (double) getDefaultWidth();
        final double YScale = height / (double) getDefaultHeight();
        // The smaller ratio keeps the shape in proportion: 64 by 48 gives 1.28 and 0.96, so the
        // drawing is 48 pixels square.
        final double SCALE = Math.min(XScale, YScale);
        // Clip and translation come before scale, so both are in pixels, not drawing units.
        g2d.clipRect(0, 0, width, height);
        g2d.scale(SCALE, SCALE);
        paintShape(g2d);
        g2d.dispose();
    }
}
