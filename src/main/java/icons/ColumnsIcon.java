/*
 * Draws a gradient-filled horizontal band, bordered and divided into columns by four vertical
 * lines, as a ResizableIcon. paintShape works in a fixed 50-by-50 unit space, and paintIcon scales
 * it to the size stored by setDimension.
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
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class ColumnsIcon implements ResizableIcon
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

        // The band covers x 1.125 to 46.0 and y 13.958 to 36.572; the dividers below reuse these
        // top and bottom edges.
        Rectangle2D r0 = new Rectangle2D.Double(1.125, 13.958000183105469, 44.875, 22.61400032043457);
        // After the (-667.5, -672) shift, the gradient runs from (6.871, 17.678) to (46.930,
        // 35.886), close to the band's corner-to-corner diagonal, through six stops.
        g.setPaint(new LinearGradientPaint(
                new Point2D.Double(674.37109375, 689.6776733398438), new Point2D.Double(714.4296875, 707.88623046875), new float[]
                {
                    0, 0.1882F, 0.4022F, 0.6288F, 0.8625F, 1f
                }, new Color[]
                {
                    new Color(0xcfe4f8),
                    new Color(0xcae2f8),
                    new Color(0xbddbf8),
                    new Color(0xa6d1f8),
                    new Color(0x86c2f8),
                    new Color(0x70b8f8)
                }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, 1f, -667.5f,
                        -672f)));
        // Filling first lets the 3-unit border, centred on the edge, cover 1.5 units of the fill's
        // rim.
        g.fill(r0);

        g.setPaint(new Color(0x5f646c));
        g.setStroke(new BasicStroke(3f, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 4));
        g.draw(r0);

        // The border's colour and stroke carry over, so the dividers match it and end on or within
        // 0.35 units of its top and bottom edges.
        g.draw(new Line2D.Float(6.333F, 13.958F, 6.333F, 36.571F));
        g.draw(new Line2D.Float(12.128F, 13.958F, 12.128F, 36.229F));
        g.draw(new Line2D.Float(34.997F, 13.786F, 34.997F, 36.401F));
        g.draw(new Line2D.Float(40.948F, 13.958F, 40.948F, 36.229F));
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
     * Size in pixels, read by paintIcon and the getters, replaced by setDimension and 50 by
     * default.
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
        // The copy keeps the hint, translation, clip and scale from reaching the caller's
        // Graphics; dispose frees it.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        final double XScale = width / (double) getDefaultWidth();
        final double YScale = height / (double) getDefaultHeight();
        // Math.min fits the drawing inside both sides: at 100 by 60 the scale is 1.2, so the
        // 50-unit drawing becomes 60 pixels square.
        final double SCALE = Math.min(XScale, YScale);
        g2d.clipRect(0, 0, width, height);
        g2d.scale(SCALE, SCALE);
        paintShape(g2d);
        g2d.dispose();
    }
}
