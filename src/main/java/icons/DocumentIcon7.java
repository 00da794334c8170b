/*
 * Draws an outline whose right end has two bevelled corners, layered with a backing strip, a
 * gradient body, a translucent highlight, a divider line and four bars, as a ResizableIcon.
 * paintShape paints these back to front in a fixed 50-by-50 unit space, and the order decides
 * which layer shows. paintIcon scales that space to the size stored by setDimension.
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
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class DocumentIcon7 implements ResizableIcon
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

        // p0 is p moved down about 1.62 units (its top at 8.719 against 7.096); it is filled
        // first, so only its lower strip shows beneath p.
        GeneralPath p0 = new GeneralPath();
        p0.moveTo(1.5, 10.052);
        p0.lineTo(1.5, 41.416);
        p0.lineTo(32.803, 41.416);
        p0.lineTo(45.724, 34.829);
        p0.lineTo(45.724, 16.168);
        p0.lineTo(33.257, 8.719);
        p0.lineTo(1.5, 8.719);
        p0.closePath();

        g.setPaint(new Color(0xc9c9c9));
        g.fill(p0);

        GeneralPath p = new GeneralPath();
        p.moveTo(1.5, 8.43);
        p.lineTo(1.5, 39.793);
        p.lineTo(32.803, 39.793);
        p.lineTo(45.724, 33.207);
        p.lineTo(45.724, 14.545);
        p.lineTo(33.257, 7.096);
        p.lineTo(1.5, 7.096);
        p.closePath();

        // After the (-667.5, -672) shift, the gradient runs from (37.570, 11.490) to (0.991,
        // 34.191), upper right to lower left.
        g.setPaint(new LinearGradientPaint(
                new Point2D.Double(705.0703125, 683.4901733398438), new Point2D.Double(668.4912719726562, 706.1906127929688), new float[]
                {
                    0, 1
                }, new Color[]
                {
                    new Color(0xc54ae4),
                    new Color(0x742996)
                }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, 1f, -667.5f,
                        -672f)));
        g.fill(p);

        g.setPaint(new Color(0x742996));
        // This 3-unit stroke stays in force for the divider line drawn later.
        g.setStroke(new BasicStroke(3f, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 4));
        g.draw(p);
        // Half of the inherited alpha: under an enclosing 0.6 composite the highlight paints at
        // 0.3.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, .5f * a));
        // p2 sits inside p, at x 3.226 to 43.06 and y 8.719 to 38.171, with the same bevelled
        // right end.
        GeneralPath p2 = new GeneralPath();
        p2.moveTo(3.226, 9.92);

        p2.lineTo(3.226, 38.171);
        p2.lineTo(31.421, 38.171);
        p2.lineTo(43.06, 32.238);
        p2.lineTo(43.06, 15.429);
        p2.lineTo(31.83, 8.719);
        p2.lineTo(3.226, 8.719);
        p2.closePath();

        // The first stop is white with zero alpha, so the fill fades from clear at (35.916,
        // 35.174) to opaque near (4.16, 14.36), and it stays opaque past stop 0.9959.
        g.setPaint(new LinearGradientPaint(
                new Point2D.Double(703.416015625, 707.173828125), new Point2D.Double(671.6580200195312, 686.3546752929688), new float[]
                {
                    0, 0.9959f
                }, new Color[]
                {
                    new Color(0xffffff, true),
                    new Color(0xffffff)
                }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, 1f, -667.5f,
                        -672f)));
        g.fill(p2);

        // Returns to the full inherited alpha, so the divider and bars are not drawn at half
        // strength.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f * a));

        // Spans the body's full width at y 16.427, with the 3-unit stroke still set.
        Line2D.Float l = new Line2D.Float(45.724F, 16.427F, 1.5F, 16.427F);
        g.setPaint(new Color(0x742996));
        g.draw(l);

        // All four bars share this fill; the first starts at x 9.498 and the rest at 4.95, and the
        // last is thinner at 1.442 units.
        Rectangle2D rec = new Rectangle2D.Double(9.498000144958496, 10.795000076293945, 22.040000915527344, 1.937000036239624);
        g.setPaint(new Color(0x47423b));
        g.fill(rec);
        Rectangle2D rec2 = new Rectangle2D.Double(4.949999809265137, 19.57699966430664, 33.87300109863281, 1.937000036239624);
        g.fill(rec2);
        Rectangle2D rec3 = new Rectangle2D.Double(4.949999809265137, 26.31800079345703, 24.308000564575195, 1.937999963760376);
        g.fill(rec3);
        Rectangle2D rec5 = new Rectangle2D.Double(4.949999809265137, 33.314998626708984, 24.308000564575195, 1.4420000314712524);
        g.fill(rec5);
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
        // The copy takes the hint, composites, translation, clip and scale, so the caller's
        // Graphics is untouched; dispose releases it.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        final double XScale = width / (double) getDefaultWidth();
        final double YScale = height / (double) getDefaultHeight();
        // The smaller ratio keeps the shape undistorted: 40 by 80 gives 0.8 and 1.6, so the
        // drawing is 40 pixels square at the top.
        final double SCALE = Math.min(XScale, YScale);
        // Clip and translation come before scale, so both stay in pixel units.
        g2d.clipRect(0, 0, width, height);
        g2d.scale(SCALE, SCALE);
        paintShape(g2d);
        g2d.dispose();
    }
}
