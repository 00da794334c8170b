/*
 * Draws a 50-by-50 icon of a gradient-filled circle on a dashed vertical line, with a filled
 * left-pointing chevron over the circle's top, as a Flamingo ResizableIcon. paint draws in design
 * units with no transform of its own and leaves its last paint and stroke on the Graphics2D it
 * receives. paintIcon gives it a copy of the caller's Graphics that is antialiased, moved to (x,
 * y), clipped to the set size and scaled uniformly, then disposes the copy. setDimension feeds the
 * size used by the getters and the scale.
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
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class CircleArrowIcon implements ResizableIcon {
    
    public static void paint(Graphics2D g) {
	Composite composite = g.getComposite();
        float alpha = 1.0f;
        if (composite instanceof AlphaComposite) {
            AlphaComposite alphaComposite = (AlphaComposite) composite;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) alpha = alphaComposite.getAlpha();
        }
        // Drawn first so the circle filled afterwards covers its middle; it ends at y 55.436, past
        // the 50-unit box, and paintIcon's clip cuts the overhang.
        Shape shape = new Line2D.Float(24.0F, 15.584F, 24.0F, 55.436F);
        g.setPaint(new Color(65793));
        // The dash array alternates 4-unit dashes and 4-unit gaps starting at phase 0, so the
        // 3-unit-wide line is evenly dashed.
        Stroke stroke = new BasicStroke(3.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0F, (new float[] { 4.0F, 4.0F, 4.0F, 4.0F, 4.0F, 4.0F }), 0.0F);
        g.setStroke(stroke);
        g.draw(shape);
        // A bounding box at (14.625, 8.587) with side 18.75 puts the centre at (24, 17.962), on
        // the dashed line, with radius 9.375.
        shape = new Ellipse2D.Double(14.625, 8.586999893188477, 18.75, 18.75);
        // The gradient transform subtracts (562, 742), bringing its ends to (14.625, 17.962) and
        // (33.375, 17.962), the circle's left and right edges, so the blend runs horizontally
        // across it.
        Paint paint = new LinearGradientPaint(new Point2D.Double(576.625, 759.9619140625), new Point2D.Double(595.375, 759.9619140625), new float[] { 0.0F, 1.0F }, new Color[] { new Color(6858715), new Color(4097735) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, -562.0F, -742.0F));
        g.setPaint(paint);
        g.fill(shape);
        g.setPaint(new Color(3108271));
        // The solid 2-unit outline straddles the circle edge, reaching out to radius 10.375.
        stroke = new BasicStroke(2.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0F);
        g.setStroke(stroke);
        g.draw(shape);
        // A closed band bent into a left-pointing chevron: outer tip at (18.427, 9.266), inner
        // notch at (21.887, 9.266), arms ending at x 29.572; filling it last puts it over the
        // circle's top.
        GeneralPath chevron = new GeneralPath();
        chevron.moveTo(27.461, 4.927);
        chevron.lineTo(21.887, 9.266);
        chevron.lineTo(27.461, 13.616);
        chevron.lineTo(29.572, 15.261);
        chevron.lineTo(29.572, 17.962);
        chevron.lineTo(24.001, 13.616);
        chevron.lineTo(18.427, 9.266);
        chevron.lineTo(24.001, 4.927);
        chevron.lineTo(29.572, 0.583);
        chevron.lineTo(29.572, 3.279);
        chevron.closePath();
        g.setPaint(new Color(65793));
        g.fill(chevron);
    }

    public static int getMinimumWidth() { return 0; }

    public static int getMinimumHeight() { return 0; }

    public static int getDefaultWidth() { return 50; }

    public static int getDefaultHeight() { return 50; }

    int width = CircleArrowIcon.getDefaultWidth();

    int height = CircleArrowIcon.getDefaultHeight();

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
        // Example: a 100-by-60 size gives min(2, 1.2) = 1.2, so the 50-unit drawing becomes 60
        // pixels square at the left of the clip.
        double d = Math.min((double) width / CircleArrowIcon.getDefaultWidth(), (double) height / CircleArrowIcon.getDefaultHeight());
        g.clipRect(0, 0, width, height);
        g.scale(d, d);
        CircleArrowIcon.paint(g);
        g.dispose();
    }
}
