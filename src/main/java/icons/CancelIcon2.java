/*
 * Draws a filled circle crossed by two diagonal lines as a ResizableIcon. paintShape draws in a
 * fixed 50-by-50 unit space, and paintIcon scales that space to the width and height last passed
 * to setDimension. Those two fields are the only state kept between calls, so a new size takes
 * effect on the next paint.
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
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class CancelIcon2 implements ResizableIcon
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

        // Stroked before e0 and about 1.07 units lower (bottom edges 47.512 against 46.445), so
        // only a sliver of its lower rim shows once e0 is filled and outlined.
        Ellipse2D e = new Ellipse2D.Double(2.246999740600586, 3.559999465942383, 43.95199966430664, 43.95199966430664);
        g.setPaint(Color.lightGray);
        g.setStroke(new BasicStroke(3f, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 4));
        g.draw(e);
        Ellipse2D e0 = new Ellipse2D.Double(2.2449989318847656, 2.4889984130859375, 43.95600128173828, 43.95600128173828);
        // Shifted by (-1144, -1504), the gradient runs from (42.538, 34.925) to (6.203, 14.178),
        // lower right to upper left across the circle.
        g.setPaint(new LinearGradientPaint(
                new Point2D.Double(1186.5380859375, 1538.9248046875), new Point2D.Double(1150.202880859375, 1518.177978515625), new float[]
                {
                    0, 1
                }, new Color[]
                {
                    new Color(0xdc8428),
                    new Color(0xfa962d)
                }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, 1f, -1144f,
                        -1504f)));
        g.fill(e0);
        // The 3-unit stroke set for e is still active for this outline and both diagonals.
        g.setPaint(Color.black);
        g.draw(e0);

        // Each diagonal end lies at most about 18.2 units from the circle's centre near (24.22,
        // 24.47), inside its 21.98 radius, so the cross never meets the outline.
        Line2D l0 = new Line2D.Float(37.334F, 37.045F, 12.628F, 11.98F);
        g.draw(l0);

        Line2D l = new Line2D.Float(35.293F, 11.097F, 12.628F, 38.021F);
        g.draw(l);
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
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        final double XScale = width / (double) getDefaultWidth();
        final double YScale = height / (double) getDefaultHeight();
        // The smaller ratio keeps the aspect: a 32-by-24 size gives 0.64 and 0.48, so the drawing
        // is 24 pixels square at the top-left.
        final double SCALE = Math.min(XScale, YScale);
        // Clipping and translating before scale keep the clip and x, y in unscaled pixels.
        g2d.clipRect(0, 0, width, height);
        g2d.scale(SCALE, SCALE);
        paintShape(g2d);
        g2d.dispose();
    }
}
