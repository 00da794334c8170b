/*
 * Draws a filled house outline on a 50 by 50 design canvas as a Flamingo resizable icon. The
 * outline is a peaked roof over two walls, with a V-shaped notch in the bottom edge. paintIcon
 * copies the Graphics, translates the copy, clips it to the current size and scales it uniformly,
 * then calls the static painter. The painter fills the path with a vertical gradient and then
 * strokes it. setDimension stores the size that the getters report and that paintIcon scales to.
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

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class HouseIcon implements ResizableIcon {
    public static void paintHouse(Graphics2D g2d) {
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
            GeneralPath generalPath = new GeneralPath();
            // Six points: up the left wall, to the apex at (23.666, 4.994), down the right wall,
            // then from the lower right corner up to (23.666, 33.48) before closing. Because of
            // that last point, the bottom is a V-shaped notch rather than a straight line.
            generalPath.moveTo(2.666, 45.006);
            generalPath.lineTo(2.666, 21.025);
            generalPath.lineTo(23.666, 4.994);
            generalPath.lineTo(44.666, 20.893);
            generalPath.lineTo(44.666, 45.006);
            generalPath.lineTo(23.666, 33.48);
            generalPath.closePath();
            // After the (-562, -742) shift, both gradient points sit at x=23.666, so the ramp runs
            // straight down from the apex at y≈4.99 to y≈42.51.
            g2d.setPaint(new LinearGradientPaint(new Point2D.Double(585.666015625, 746.9940795898438), new Point2D.Double(585.666015625, 784.506591796875), new float[]{0.0f, 1.0f}, new Color[]{new Color(15726481), new Color(15983481)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
            g2d.fill(generalPath);
            g2d.setPaint(new Color(6251885));
            // The miter joins keep the apex and the wall corners pointed; a corner whose miter
            // would exceed the limit of 4 is beveled instead.
            g2d.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
            g2d.draw(generalPath);
        }
    }

    public static int getOriginX() {
        return 0;
    }

    public static int getOriginY() {
        return 0;
    }

    public static int getDefaultWidth() {
        return 50;
    }

    public static int getDefaultHeight() {
        return 50;
    }

    int width = HouseIcon.getDefaultWidth();
    int height = HouseIcon.getDefaultHeight();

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
        // A 25 by 40 size gives min(0.5, 0.8) = 0.5, so the house is drawn 25 units square at the
        // top left of the clip.
        double scale = Math.min((double)this.width / (double)HouseIcon.getDefaultWidth(), (double)this.height / (double)HouseIcon.getDefaultHeight());
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(scale, scale);
        HouseIcon.paintHouse(g2d);
        g2d.dispose();
    }
}
