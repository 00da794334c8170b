/*
 * Draws two half-discs on a 50 by 50 design canvas as a Flamingo resizable icon. Each half is
 * filled with a gradient and given a 3-unit outline. The right half and its gradient mirror the
 * left ones across a vertical gap. paintIcon copies the Graphics, translates the copy, clips it to
 * the current size and scales it uniformly, then calls the static painter. setDimension only
 * changes the stored size used for that clip and scale.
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

public class SplitCircleIcon implements ResizableIcon {
    public static void paintSplitCircle(Graphics2D g2d) {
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
            // Left half: from the leftmost point (1.826, 25), a curve goes down to the bottom of
            // the cut edge, a straight line goes up the cut at x=20.673, and a curve returns to
            // the start.
            generalPath.moveTo(1.826, 25.0);
            generalPath.curveTo(1.826, 35.64, 10.1710005, 44.331, 20.673, 44.884003);
            generalPath.lineTo(20.673, 5.116);
            generalPath.curveTo(10.17, 5.671, 1.826, 14.36, 1.826, 25.0);
            generalPath.closePath();
            // After the (-562, -742) shift, this gradient runs from about (6.91, 12.28) to (27.40,
            // 40.62).
            g2d.setPaint(new LinearGradientPaint(new Point2D.Double(568.908203125, 754.279296875), new Point2D.Double(589.3992919921875, 782.6182250976562), new float[]{0.0f, 1.0f}, new Color[]{new Color(15726481), new Color(15983481)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
            g2d.fill(generalPath);
            g2d.setPaint(new Color(6251885));
            g2d.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
            g2d.draw(generalPath);
            GeneralPath generalPath_ = new GeneralPath();
            // The right half mirrors the left about x=23.4265: 1.826 maps to 45.027, and 20.673
            // maps to 26.18. That leaves a gap 5.507 units wide between the cut edges, of which
            // about 2.5 units stay visible once each 3-unit outline reaches 1.5 units into it.
            generalPath_.moveTo(45.027, 25.0);
            generalPath_.curveTo(45.027, 35.64, 36.681, 44.331, 26.18, 44.884003);
            generalPath_.lineTo(26.18, 5.116);
            generalPath_.curveTo(36.682, 5.671, 45.027, 14.36, 45.027, 25.0);
            generalPath_.closePath();
            // This transform negates x before shifting it by -536. The start x becomes 575.945 -
            // 536 ≈ 39.94 and the end x becomes 19.45, the mirror images of 6.91 and 27.40, so the
            // right ramp is the left one reflected.
            g2d.setPaint(new LinearGradientPaint(new Point2D.Double(-575.94482421875, 754.2802734375), new Point2D.Double(-555.45361328125, 782.6190795898438), new float[]{0.0f, 1.0f}, new Color[]{new Color(15726481), new Color(15983481)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(-1.0f, 0.0f, 0.0f, 1.0f, -536.0f, -742.0f)));
            g2d.fill(generalPath_);
            g2d.setPaint(new Color(6251885));
            // The 3-unit stroke set for the left half is reused here; only the paint is reset
            // after the gradient fill.
            g2d.draw(generalPath_);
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

    int width = SplitCircleIcon.getDefaultWidth();
    int height = SplitCircleIcon.getDefaultHeight();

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
        double scale = Math.min((double)this.width / (double)SplitCircleIcon.getDefaultWidth(), (double)this.height / (double)SplitCircleIcon.getDefaultHeight());
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(scale, scale);
        SplitCircleIcon.paintSplitCircle(g2d);
        g2d.dispose();
    }
}
