/*
 * Draws two overlapping gradient circles on an 18 by 18 design canvas as a Flamingo resizable
 * icon. The static painter stacks four transforms so that shapes given in larger coordinates
 * shrink onto that canvas. It paints the right circle, then the left circle over it, and then
 * redraws the covered part of the right circle's outline as a curve. paintIcon copies the
 * Graphics, translates the copy, clips it to the current size and scales it uniformly before
 * calling the painter. setDimension sets the size that the getters report.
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
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class OvalArcIcon implements ResizableIcon {
    public static void paintOvals(Graphics2D g2d) {
        paint:
        {
            Object colorTypes = null;
            float componentAlpha = 1.0f;
            Composite composite = g2d.getComposite();
            if (composite instanceof AlphaComposite) {
                AlphaComposite theComposite = (AlphaComposite)composite;
                if (theComposite.getRule() == AlphaComposite.SRC_OVER) {
                    componentAlpha = theComposite.getAlpha();
                }
            }
            LinkedList stack = new LinkedList();
            stack.offer(g2d.getTransform());
            // Four transforms are queued and applied. The three translations add up to (0.55493,
            // -19.121837), and the last transform scales by about 0.386 by 0.392 and adds its own
            // shift. A point (x, y) therefore ends at roughly (0.386x - 0.318, 0.392y - 1.007).
            g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, -1034.3622f));
            stack.offer(g2d.getTransform());
            g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.054f, 1019.5279f));
            stack.offer(g2d.getTransform());
            g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.60893047f, -4.287537f));
            stack.offer(g2d.getTransform());
            g2d.transform(new AffineTransform(0.3861555f, 0.0f, 0.0f, 0.39150655f, -0.8733708f, 18.11486f));
            // In these units the right circle spans x 20.06 to 45.83, which maps to about 7.43 to
            // 17.38 on the 18-unit canvas. Its 3-unit stroke shrinks to roughly 1.2.
            Ellipse2D.Double ellipse = new Ellipse2D.Double(20.055999755859375, 12.0, 25.777999877929688, 25.777999877929688);
            // Both circles' gradients are shifted by (-562, -742), which puts their x at the
            // circle centre, 32.945 here. The ramp runs from the circle top at y=12 to y≈36.17.
            g2d.setPaint(new LinearGradientPaint(new Point2D.Double(594.9453125, 754.0), new Point2D.Double(594.9453125, 778.168212890625), new float[]{0.0f, 1.0f}, new Color[]{new Color(15726481), new Color(15983481)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
            g2d.fill(ellipse);
            g2d.setPaint(new Color(6251885));
            g2d.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
            g2d.draw(ellipse);
            // The left circle overlaps the right one between x 20.06 and 28.11. It is painted
            // afterwards, so its fill covers that part of the right circle's outline.
            Ellipse2D.Double ellipse_ = new Ellipse2D.Double(2.3350000381469727, 12.0, 25.777999877929688, 25.777999877929688);
            g2d.setPaint(new LinearGradientPaint(new Point2D.Double(577.224609375, 754.0), new Point2D.Double(577.224609375, 778.168212890625), new float[]{0.0f, 1.0f}, new Color[]{new Color(15726481), new Color(15983481)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
            g2d.fill(ellipse_);
            g2d.setPaint(new Color(6251885));
            g2d.draw(ellipse_);
            // Both end points, (23.923, 15.689) and (23.923, 34.085), lie on the right circle,
            // whose centre is (32.945, 24.889) and radius 12.889. The curve passes near (20.45,
            // 21.42), so it approximates the covered arc and redraws it over the left circle with
            // the current paint and 3-unit stroke.
            GeneralPath generalPath = new GeneralPath();
            generalPath.moveTo(23.923, 15.689);
            generalPath.curveTo(23.923, 15.689, 14.666, 24.83, 23.923, 34.0850);
            g2d.draw(generalPath);
            g2d.setTransform((AffineTransform)stack.poll());
            g2d.setTransform((AffineTransform)stack.poll());
            g2d.setTransform((AffineTransform)stack.poll());
            g2d.setTransform((AffineTransform)stack.poll());
        }
    }

    public static int getOriginX() {
        return 0;
    }

    public static int getOriginY() {
        return 0;
    }

    public static int getDefaultWidth() {
        return 18;
    }

    public static int getDefaultHeight() {
        return 18;
    }

    int width = OvalArcIcon.getDefaultWidth();
    int height = OvalArcIcon.getDefaultHeight();

    public int getIconHeight() {
        return this.height;
    }

    public int getIconWidth() {
        return this.width;
    }

    public void setDimension(Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2d = (Graphics2D)g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // A 9 by 18 size gives min(0.5, 1.0) = 0.5, so the ovals are drawn in the top half of a
        // taller clip.
        double scale = Math.min((double)this.width / (double)OvalArcIcon.getDefaultWidth(), (double)this.height / (double)OvalArcIcon.getDefaultHeight());
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(scale, scale);
        OvalArcIcon.paintOvals(g2d);
        g2d.dispose();
    }
}
