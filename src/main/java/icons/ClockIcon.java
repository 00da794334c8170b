/*
 * Draws a small stick figure on an 18 by 18 design canvas as a Flamingo resizable icon: a round
 * head over a stem, two diagonal legs and a horizontal bar. paintIcon copies the Graphics,
 * translates the copy, clips it to the current size and scales it uniformly before calling the
 * static painter. The painter strokes the lines first and fills and outlines the circle last, so
 * the head covers the top of the stem. setDimension changes only the size that paintIcon uses,
 * which the getters report.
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
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class ClockIcon implements ResizableIcon {
    public static void paintClock(Graphics2D g2d) {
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
            // Each prior transform is queued on the stack before the next is applied. The two
            // translations nearly cancel, giving a net shift of (0.32144, 0.74222).
            g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 296.0f, -388.0f));
            stack.offer(g2d.getTransform());
            g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -295.67856f, 388.74222f));
            // A horizontal bar along y≈9.21, from x≈3.18 to 14.18.
            Line2D.Float line2D = new Line2D.Float(14.177506f, 9.209629f, 3.179633f, 9.209629f);
            g2d.setPaint(new Color(5658198));
            // Butt caps and miter joins, with a miter limit of 4.
            g2d.setStroke(new BasicStroke(0.91804296f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
            g2d.draw(line2D);
            // A vertical stem runs from just under the circle down to y≈13.43, then a diagonal
            // goes down to the lower right.
            GeneralPath generalPath = new GeneralPath();
            generalPath.moveTo(8.731595, 7.1843395);
            generalPath.lineTo(8.731595, 13.427048);
            generalPath.lineTo(11.77531, 16.475163);
            g2d.setStroke(new BasicStroke(1.0300491f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
            g2d.draw(generalPath);
            // A second diagonal starts near the stem's lower end and goes to the lower left. The
            // three strokes have slightly different widths, each close to one unit.
            GeneralPath generalPath_ = new GeneralPath();
            generalPath_.moveTo(8.811684, 13.501118);
            generalPath_.lineTo(5.7463803, 16.653421);
            g2d.setStroke(new BasicStroke(0.96469647f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
            g2d.draw(generalPath_);
            // A 6-unit circle centred at about (8.68, 4.32). Its bottom edge at y≈7.32 overlaps
            // the top of the stem at y≈7.18, and painting the circle last hides that overlap.
            Ellipse2D.Double ellipse = new Ellipse2D.Double(5.678569793701172, 1.316770076751709, 6.0, 6.0);
            // The gradient points are scaled by 0.75 and then shifted. The start maps to about
            // (6.83, 2.08) and the end to about (11.20, 6.18), so the ramp crosses the circle
            // diagonally from its upper left.
            g2d.setPaint(new LinearGradientPaint(new Point2D.Double(10.395341873168945, 34.06692123413086), new Point2D.Double(16.21521759033203, 39.53275680541992), new float[]{0.0f, 1.0f}, new Color[]{Color.WHITE, new Color(15134049)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.75f, 0.0f, 0.0f, 0.75f, -0.9649862f, -23.469444f)));
            g2d.fill(ellipse);
            g2d.setPaint(new Color(5329233));
            g2d.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
            g2d.draw(ellipse);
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

    int width = ClockIcon.getDefaultWidth();
    int height = ClockIcon.getDefaultHeight();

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
        // With the 18-unit design, a 36 by 36 size gives a scale of 2 and a 9 by 18 size gives a
        // scale of 0.5.
        double scale = Math.min((double)this.width / (double)ClockIcon.getDefaultWidth(), (double)this.height / (double)ClockIcon.getDefaultHeight());
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(scale, scale);
        ClockIcon.paintClock(g2d);
        g2d.dispose();
    }
}
