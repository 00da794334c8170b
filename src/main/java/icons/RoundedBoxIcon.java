/*
 * Draws a rounded yellow-green box with no content, from a 50x50 design scaled to the dimension
 * given through setDimension. paintIcon hands a scaled copy of the caller's Graphics to paintBox,
 * which layers a flat gray shape, two gradient fills each outlined by a 3-unit black stroke, and
 * finally a faint white sheen. The sheen's translucency is 0.2 times the alpha of the caller's
 * SRC_OVER composite, read once on entry.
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
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class RoundedBoxIcon implements ResizableIcon {


    public static void paintBox(Graphics2D g2) {
        LinkedList<Rectangle2D.Double> clipAreaDeque = null;
        float originalAlpha;
        float alpha = 1.0f;
        // inherit the alpha of an existing SRC_OVER composite
        Composite comp = g2.getComposite();
        if (comp instanceof AlphaComposite) {
            AlphaComposite alphaComposite = (AlphaComposite) comp;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                alpha *= alphaComposite.getAlpha();
            }
        }
        originalAlpha = alpha;
        clipAreaDeque = new LinkedList<Rectangle2D.Double>();
        // The rounded rectangle spanning x 1.354 to 48.645 and y 8.566 to 41.434 is rebuilt for
        // each layer; each new fill covers the one before, and an outline follows each gradient
        // fill.
        GeneralPath generalPath = new GeneralPath();
        generalPath.moveTo(1.354, 32.434);
        generalPath.curveTo(1.354, 37.405, 5.383, 41.434, 10.354, 41.434);
        generalPath.lineTo(39.645, 41.434);
        generalPath.curveTo(44.617, 41.434, 48.645, 37.405, 48.645, 32.434);
        generalPath.lineTo(48.645, 17.566);
        generalPath.curveTo(48.645, 12.594999, 44.617, 8.566, 39.645, 8.566);
        generalPath.lineTo(10.354, 8.566);
        generalPath.curveTo(5.383, 8.566, 1.3540001, 12.594999, 1.3540001, 17.566);
        generalPath.lineTo(1.3540001, 32.434);
        generalPath.closePath();
        // fill generalPath
        g2.setPaint(new Color(0xa0, 0xa0, 0xa0));
        g2.fill(generalPath);
        generalPath = new GeneralPath();
        generalPath.moveTo(1.354, 32.434);
        generalPath.curveTo(1.354, 37.405, 5.383, 41.434, 10.354, 41.434);
        generalPath.lineTo(39.645, 41.434);
        generalPath.curveTo(44.617, 41.434, 48.645, 37.405, 48.645, 32.434);
        generalPath.lineTo(48.645, 17.566);
        generalPath.curveTo(48.645, 12.594999, 44.617, 8.566, 39.645, 8.566);
        generalPath.lineTo(10.354, 8.566);
        generalPath.curveTo(5.383, 8.566, 1.3540001, 12.594999, 1.3540001, 17.566);
        generalPath.lineTo(1.3540001, 32.434);
        generalPath.closePath();
        // fill generalPath
        g2.setPaint(new LinearGradientPaint(
                new Point2D.Double(1170.1728515625, 1521.08984375), new Point2D.Double(1128.17529296875, 1497.10986328125),
                new float[] { 0f, 1f },
                new Color[] { new Color(0xd0, 0xd8, 0x6e), new Color(0xf3, 0xe9, 0x9d) },
                MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1,0,0,1,-1124,-1484)));
        g2.fill(generalPath);
        // draw generalPath
        g2.setPaint(Color.BLACK);
        g2.setStroke(new BasicStroke(3, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g2.draw(generalPath);
        generalPath = new GeneralPath();
        generalPath.moveTo(1.354, 32.434);
        generalPath.curveTo(1.354, 37.405, 5.383, 41.434, 10.354, 41.434);
        generalPath.lineTo(39.645, 41.434);
        generalPath.curveTo(44.617, 41.434, 48.645, 37.405, 48.645, 32.434);
        generalPath.lineTo(48.645, 17.566);
        generalPath.curveTo(48.645, 12.594999, 44.617, 8.566, 39.645, 8.566);
        generalPath.lineTo(10.354, 8.566);
        generalPath.curveTo(5.383, 8.566, 1.3540001, 12.594999, 1.3540001, 17.566);
        generalPath.lineTo(1.3540001, 32.434);
        generalPath.closePath();
        // fill generalPath
        g2.setPaint(new LinearGradientPaint(
                new Point2D.Double(1.3545000553131104, 25), new Point2D.Double(48.64550018310547, 25),
                new float[] { 0f, 1f },
                new Color[] { new Color(0xd0, 0xd8, 0x6e), new Color(0xf3, 0xe9, 0x9d) },
                MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform()));
        g2.fill(generalPath);
        // draw generalPath
        g2.setPaint(Color.BLACK);
        g2.draw(generalPath);
        // alpha still equals originalAlpha here, so this composite and the one set after the
        // update both come to 0.2 of the inherited alpha: a SRC_OVER composite at 0.5 gives 0.1,
        // and a composite that is not SRC_OVER counts as 1.0 and gives 0.2.
        g2.setComposite(AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, ((0.2f) * (originalAlpha))));
        float opacity = 0.2f;
        alpha *= opacity;
        generalPath = null;
        g2.setComposite(AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, ((1.0f) * (alpha))));
        // The smaller inner shape, x 3.343 to 46.657, gets white fading to transparent left to
        // right; the shifted gradient runs from (3.34, 25) to (46.66, 25), matching its width.
        generalPath = new GeneralPath();
        generalPath.moveTo(3.343, 31.059);
        generalPath.curveTo(3.343, 36.03, 7.3719997, 40.059, 12.343, 40.059);
        generalPath.lineTo(37.656998, 40.059);
        generalPath.curveTo(42.628, 40.059, 46.656998, 36.03, 46.656998, 31.058998);
        generalPath.lineTo(46.656998, 18.941);
        generalPath.curveTo(46.656998, 13.969999, 42.628, 9.941, 37.656998, 9.941);
        generalPath.lineTo(12.343, 9.941);
        generalPath.curveTo(7.372, 9.941, 3.3430004, 13.969999, 3.3430004, 18.941);
        generalPath.lineTo(3.3430004, 31.059);
        generalPath.closePath();
        // fill generalPath
        g2.setPaint(new LinearGradientPaint(
                new Point2D.Double(1127.3427734375, 1509), new Point2D.Double(1170.6572265625, 1509),
                new float[] { 0f, 1f },
                new Color[] { Color.WHITE, new Color(Color.WHITE.getRed(), Color.WHITE.getGreen(), Color.WHITE.getBlue(), 0) },
                MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1,0,0,1,-1124,-1484)));
        g2.fill(generalPath);
        // Only the local alpha goes back to its entry value; the 0.2 composite stays on g2, which
        // in paintIcon is a copy disposed right after.
        alpha /= opacity;
    }
    public static int getMinWidth() {
        return 0;
    }

    public static int getMinHeight() {
        return 0;
    }

    public static int getDefaultWidth() {
        return 50;
    }

    public static int getDefaultHeight() {
        return 50;
    }
    int width = getDefaultWidth();
    int height = getDefaultHeight();

    public RoundedBoxIcon() {
        super();
    }

    public int getIconHeight() {
        return height;
    }

    public int getIconWidth() {
        return width;
    }

    public void setDimension(Dimension dim) {
        this.width = dim.width;
        this.height = dim.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // g.create gives a separate Graphics2D, so the hint, translate, clip and scale set here
        // and anything paintBox leaves behind never reach the caller's Graphics; the cast throws
        // ClassCastException when g is not a Graphics2D.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // The smaller ratio sets a uniform scale so the box keeps its proportions: a 100x50
        // dimension gives coef1 2 and coef2 1, so it is painted at 50x50 in the left half of the
        // clip.
        double coef1 = (double) this.width / (double) getDefaultWidth();
        double coef2 = (double) this.height / (double) getDefaultHeight();
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        paintBox(g2d);
        g2d.dispose();
    }
}
