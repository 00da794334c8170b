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

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * {@link ResizableIcon} of circle-rect icon.
 */
public class CircleRectIcon implements ResizableIcon {

    /**
     * Paints the icon.
     *
     * @param g2d Graphics 2D.
     */
    public static void drawIcon(Graphics2D g2d) {
        // Shapes use a 50 x 50 coordinate space; paintIcon scales it to the actual size. origAlpha
        // keeps the caller's alpha only when the composite is a SRC_OVER AlphaComposite, and is 1
        // otherwise.
        Shape shape;
        float origAlpha = 1.0f;
        Composite origComposite = g2d.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        java.util.LinkedList<AffineTransform> transformStack = new java.util.LinkedList<AffineTransform>();

        // Drawn first and about one unit lower than the main circle, so the later fill covers
        // everything but its lower rim.
        shape = new java.awt.geom.Ellipse2D.Double(2.2360000610351562,
                3.1110000610351562, 43.77799987792969, 43.77799987792969);
        g2d.setPaint(Color.LIGHT_GRAY);
        g2d.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 4.0f));
        g2d.draw(shape);
        shape = new java.awt.geom.Ellipse2D.Double(2.2350006103515625,
                2.0450000762939453, 43.779998779296875, 43.779998779296875);
        // The transform maps (x, y) to (x - 863, -y - 1083). The ramp therefore runs from about
        // (42.4, 34.4) in the first color to (6.2, 13.7) in the second. NO_CYCLE holds the end
        // colors past those points.
        g2d.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(
                905.3701171875, -1117.3515625),
                new java.awt.geom.Point2D.Double(869.1787719726562,
                        -1096.6868896484375),
                new float[]{0.0f, 1.0f},
                new Color[]{new Color(0xa5cf67), new Color(0xc1f279)},
                MultipleGradientPaint.CycleMethod.NO_CYCLE,
                MultipleGradientPaint.ColorSpaceType.SRGB,
                new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, -1.0f,
                        -863.0f, -1083.0f)));
        g2d.fill(shape);
        g2d.setPaint(Color.BLACK);
        // Still uses the 3-unit stroke set above, so the outline matches the lighter rim drawn
        // first.
        g2d.draw(shape);

        shape = new java.awt.geom.Rectangle2D.Double(13.479999542236328,
                17.906999588012695, 21.291000366210938, 13.138999938964844);
        // Paint stays black from the circle outline for the rectangle and both lines.
        g2d.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 4.0f));
        g2d.draw(shape);
        shape = new java.awt.geom.Line2D.Float(23.883F, 25.979F, 34.255F,
                18.179F);
        // This 0.75 stroke applies to both following lines.
        g2d.setStroke(new BasicStroke(0.75f, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 4.0f));
        g2d.draw(shape);
        shape = new java.awt.geom.Line2D.Float(24.367F, 25.979F, 13.994F,
                18.179F);
        g2d.draw(shape);

    }

    /**
     * Returns default X origin of this icon.
     *
     * @return Default X origin of this icon.
     * @see #getDefaultOriginY()
     * @see #getDefaultWidth()
     * @see #getDefaultHeight()
     */
    public static int getDefaultOriginX() {
        return 0;
    }

    /**
     * Returns default Y origin of this icon.
     *
     * @return Default Y origin of this icon.
     * @see #getDefaultOriginX()
     * @see #getDefaultWidth()
     * @see #getDefaultHeight()
     */
    public static int getDefaultOriginY() {
        return 0;
    }

    /**
     * Returns default width of this icon.
     *
     * @return Default width of this icon.
     * @see #getDefaultHeight()
     * @see #getDefaultOriginX()
     * @see #getDefaultOriginY()
     */
    public static int getDefaultWidth() {
        return 50;
    }

    /**
     * Returns default height of this icon.
     *
     * @return Default height of this icon.
     * @see #getDefaultWidth()
     * @see #getDefaultOriginX()
     * @see #getDefaultOriginY()
     */
    public static int getDefaultHeight() {
        return 50;
    }

    int width;
    int height;

    /**
     * Creates a new icon at its default size.
     */
    public CircleRectIcon() {
        this.width = getDefaultWidth();
        this.height = getDefaultHeight();
    }

    @Override
    public int getIconHeight() {
        return height;
    }

    @Override
    public int getIconWidth() {
        return width;
    }

    @Override
    public void setDimension(Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Works on a copy, so the hint, translation, clip and scale never reach the caller's
        // Graphics. The copy is disposed at the end.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // The smaller ratio keeps the aspect. For 100 x 60, coef1 = 2, coef2 = 1.2 and coef = 1.2,
        // so the drawing fills 60 x 60 at the left. A zero side draws nothing.
        double coef1 = (double) this.width / (double) getDefaultWidth();
        double coef2 = (double) this.height / (double) getDefaultHeight();
        double coef = Math.min(coef1, coef2);
        // Clipped after translate but before scale, so the clip is width x height pixels from (x,
        // y), not scaled units.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        drawIcon(g2d);
        g2d.dispose();
    }
}
