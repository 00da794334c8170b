/*
 * Draws, in a 50-unit square, a rounded rectangle filled with gradients and outlined in black, a
 * translucent inner highlight, a nested group of small squares and a shaded circle with a soft
 * spot, all scaled to the size a Flamingo component requests. drawIcon stacks these layers in
 * order, and each transparency it uses is a multiple of the alpha already on the caller's
 * Graphics. paintIcon passes drawIcon a private copy of that Graphics with a translation, a clip
 * and a uniform scale, and setDimension sets the size read by paintIcon and both getters.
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
import java.awt.RadialGradientPaint;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class RoundedPanelIcon2 implements ResizableIcon {


    public static void drawIcon(Graphics2D g2) {

        Object defaultOutline = null;
        float origAlpha = 1.0f;
        // origAlpha is the alpha of an incoming SRC_OVER AlphaComposite, or 1.0 for any other
        // composite; every composite set below is a multiple of it.
        Composite origComposite = g2.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite =
                (AlphaComposite) origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }

        LinkedList<AffineTransform> _affineTransformStack = new LinkedList<AffineTransform>();

        GeneralPath _generalPath = new GeneralPath();

        // The corners are cubic curves with radius 9, and the body spans x 1.354 to 48.645 and y
        // 8.566 to 41.434. The same outline is rebuilt for each of the three fills.
        _generalPath.moveTo(1.354, 32.434);
        _generalPath.curveTo(1.354, 37.405, 5.383, 41.434, 10.354, 41.434);
        _generalPath.lineTo(39.645, 41.434);
        _generalPath.curveTo(44.618, 41.434, 48.645, 37.405, 48.645, 32.434);
        _generalPath.lineTo(48.645, 17.566);
        _generalPath.curveTo(48.645, 12.594999, 44.618, 8.566, 39.645, 8.566);
        _generalPath.lineTo(10.354, 8.566);
        _generalPath.curveTo(5.383, 8.566, 1.3540001, 12.594999, 1.3540001, 17.566);
        _generalPath.lineTo(1.3540001, 32.434);
        _generalPath.closePath();
        // The opaque gradient fills of the same outline that follow paint over this solid fill.
        g2.setPaint(new Color(10526880));
        g2.fill(_generalPath);

        _generalPath = new GeneralPath();

        _generalPath.moveTo(1.354, 32.434);
        _generalPath.curveTo(1.354, 37.405, 5.383, 41.434, 10.354, 41.434);
        _generalPath.lineTo(39.645, 41.434);
        _generalPath.curveTo(44.618, 41.434, 48.645, 37.405, 48.645, 32.434);
        _generalPath.lineTo(48.645, 17.566);
        _generalPath.curveTo(48.645, 12.594999, 44.618, 8.566, 39.645, 8.566);
        _generalPath.lineTo(10.354, 8.566);
        _generalPath.curveTo(5.383, 8.566, 1.3540001, 12.594999, 1.3540001, 17.566);
        _generalPath.lineTo(1.3540001, 32.434);
        _generalPath.closePath();
        // The transform flips y and shifts by (-1421, -1821), which maps the endpoints to about
        // (46.17, 37.09) and (4.18, 13.11): a diagonal from lower right to upper left.
        g2.setPaint(new LinearGradientPaint(new Point2D.Double(1467.173828125, -1858.08984375), new Point2D.Double(1425.175048828125, -1834.109130859375), new float[] {0.0f, 1.0f}, new Color[] {new Color(15325813), new Color(15983481)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0, 0, -1.0f, -1421.0f, -1821.0f)));
        g2.fill(_generalPath);
        g2.setPaint(Color.BLACK);
        g2.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g2.draw(_generalPath);

        _generalPath = new GeneralPath();

        _generalPath.moveTo(1.354, 32.434);
        _generalPath.curveTo(1.354, 37.405, 5.383, 41.434, 10.354, 41.434);
        _generalPath.lineTo(39.645, 41.434);
        _generalPath.curveTo(44.618, 41.434, 48.645, 37.405, 48.645, 32.434);
        _generalPath.lineTo(48.645, 17.566);
        _generalPath.curveTo(48.645, 12.594999, 44.618, 8.566, 39.645, 8.566);
        _generalPath.lineTo(10.354, 8.566);
        _generalPath.curveTo(5.383, 8.566, 1.3540001, 12.594999, 1.3540001, 17.566);
        _generalPath.lineTo(1.3540001, 32.434);
        _generalPath.closePath();
        // The endpoints map to (1.35, 25) and (48.65, 25), so this gradient runs horizontally
        // across the full body width at its vertical middle. The 3-unit stroke set above still
        // applies to the outline.
        g2.setPaint(new LinearGradientPaint(new Point2D.Double(298.3544921875, -362.0), new Point2D.Double(345.6455078125, -362.0), new float[] {0.0f, 1.0f}, new Color[] {new Color(15325813), new Color(15983481)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0, 0, -1.0f, -297.0f, -337.0f)));
        g2.fill(_generalPath);
        g2.setPaint(Color.BLACK);
        g2.draw(_generalPath);

        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * origAlpha));
        // The second call replaces the first with the same value, half of origAlpha. It stays in
        // force for the highlight, the three rectangles and both circles until the composite is
        // changed again below.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * (0.5f * origAlpha)));

        _generalPath = new GeneralPath();

        // The highlight keeps the corner radius of 9 and is inset about 2 units at the sides and
        // 1.4 units at the top and bottom.
        _generalPath.moveTo(3.343, 31.059);
        _generalPath.curveTo(3.343, 36.03, 7.3719997, 40.059, 12.343, 40.059);
        _generalPath.lineTo(37.656998, 40.059);
        _generalPath.curveTo(42.628, 40.059, 46.656998, 36.03, 46.656998, 31.058998);
        _generalPath.lineTo(46.656998, 18.941);
        _generalPath.curveTo(46.656998, 13.969999, 42.628, 9.941, 37.656998, 9.941);
        _generalPath.lineTo(12.343, 9.941);
        _generalPath.curveTo(7.372, 9.941, 3.3430004, 13.969999, 3.3430004, 18.941);
        _generalPath.lineTo(3.3430004, 31.059);
        _generalPath.closePath();
        // The endpoints map to (3.34, 25) and (46.66, 25), so the gradient from Color.WHITE spans
        // exactly the width of the inset shape.
        g2.setPaint(new LinearGradientPaint(new Point2D.Double(1424.3427734375, -1846.0), new Point2D.Double(1467.6572265625, -1846.0), new float[] {0.0f, 1.0f}, new Color[] {Color.WHITE, new Color(16777215, true)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0, 0, -1.0f, -1421.0f, -1821.0f)));
        g2.fill(_generalPath);

        Rectangle2D.Double _rect = new Rectangle2D.Double(24.409000396728516, 32.21200180053711, 4.605999946594238, 4.38100004196167);
        g2.setPaint(Color.BLACK);
        g2.fill(_rect);

        _rect = new Rectangle2D.Double(25.740999221801758, 33.30799865722656, 1.944000005722046, 1.4079999923706055);
        g2.setPaint(Color.GRAY);
        g2.fill(_rect);

        // This 7.5-unit square encloses the two smaller rectangles drawn above it. Because it is
        // drawn at half alpha, they partly show through its fill, and its 2-unit black outline
        // frames them.
        _rect = new Rectangle2D.Double(23.142000198364258, 31.572999954223633, 7.50600004196167, 7.505000114440918);
        g2.setPaint(new Color(9013641));
        g2.fill(_rect);
        g2.setPaint(Color.BLACK);
        g2.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g2.draw(_rect);

        // A 1-unit light-gray ring is drawn first. The same-size circle drawn next sits about 0.26
        // higher, so part of the gray ring can remain visible below it.
        Ellipse2D.Double _ellipse = new Ellipse2D.Double(10.996000289916992, 17.786998748779297, 10.76200008392334, 10.76200008392334);
        g2.setPaint(Color.LIGHT_GRAY);
        g2.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g2.draw(_ellipse);
        _ellipse = new Ellipse2D.Double(10.996000289916992, 17.525999069213867, 10.76200008392334, 10.76200008392334);
        // The endpoints map to about (20.86, 25.47) and (11.97, 20.39), so the circle's gradient
        // runs from lower right to upper left.
        g2.setPaint(new LinearGradientPaint(new Point2D.Double(879.86328125, -1104.46875), new Point2D.Double(870.965576171875, -1099.38818359375), new float[] {0.0f, 1.0f}, new Color[] {new Color(10866535), new Color(12710521)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0, 0, -1.0f, -859.0f, -1079.0f)));
        g2.fill(_ellipse);
        g2.setPaint(Color.BLACK);
        g2.setStroke(new BasicStroke(0.75f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g2.draw(_ellipse);

        // The factor reduces to 0.6 times origAlpha, because the 0.5 is multiplied in and then
        // divided out; with no incoming translucency this gives 0.6.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f * (1.0f * (0.5f * origAlpha) / 0.5f)));

        _ellipse = new Ellipse2D.Double(10.0, 17.0, 8.63599967956543, 8.63599967956543);
        // The centre maps to (14.318, 21.318), the middle of the 8.636 circle, and the 4.3181
        // radius equals that circle's radius, so the radial fade from Color.WHITE covers exactly
        // that circle.
        g2.setPaint(new RadialGradientPaint(new Point2D.Double(873.3184204101562, -1100.31787109375), 4.3181f, new Point2D.Double(873.3184204101562, -1100.31787109375), new float[] {0.0f, 1.0f}, new Color[] {Color.WHITE, new Color(16777215, true)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0, 0, -1.0f, -859.0f, -1079.0f)));
        g2.fill(_ellipse);

    }

    public static int getOffsetX() {
        return 0;
    }

    public static int getOffsetY() {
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

    @Override
    public int getIconHeight() {
        return height;
    }

    @Override
    public int getIconWidth() {
        return width;
    }

    public void setDimension(Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    @Override
    public void paintIcon(Component component, Graphics g, int x, int y) {
        Graphics2D g2d = (Graphics2D) g.create();

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);

        // At 100 by 50 the ratios are 2.0 and 1.0, so the scale is 1.0 and the 50-unit drawing
        // fills only the left half of the clip. A zero width or height gives a scale of 0, and
        // nothing visible is drawn.
        double coef1 = (double) this.width / getDefaultWidth();
        double coef2 = (double) this.height / getDefaultHeight();
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);

        drawIcon(g2d);

        g2d.dispose();
    }
}
