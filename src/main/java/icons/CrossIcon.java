package icons;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * {@link ResizableIcon} of cross icon.
 */
public class CrossIcon implements ResizableIcon {

    /**
     * Paints the icon.
     *
     * @param g2d Graphics 2D.
     */
    public static void drawIcon(Graphics2D g2d) {
        Shape shape;
        float origAlpha = 1.0f;
        Composite origComposite = g2d.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite =
                    (AlphaComposite) origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        // offer appends and poll removes the oldest entry. Each pair here saves a single
        // transform, so poll restores the one saved just before.
        java.util.LinkedList<AffineTransform> transformStack = new java.util.LinkedList<AffineTransform>();

        transformStack.offer(g2d.getTransform());
        // The -1034.3622 shift brings y 1035.3622 to 1.0, so the 16-unit circle and its stroke fit
        // inside 18 x 18.
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f,
                0.0f, -1034.3622f));
        shape = new java.awt.geom.Ellipse2D.Double(1.0,
                1035.3621826171875, 16.0, 16.0);
        g2d.setPaint(new Color(0xffb380));
        g2d.fill(shape);
        g2d.setPaint(Color.BLACK);
        g2d.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 4.0f));
        g2d.draw(shape);

        g2d.setTransform(transformStack.poll());
        // Drawn with no shift, so the 12-unit circle spans 3 to 15, centered inside the outer one.
        shape = new java.awt.geom.Ellipse2D.Double(3.0,
                3.0, 12.0, 12.0);
        g2d.setPaint(new Color(0xffb380));
        g2d.fill(shape);
        g2d.setPaint(Color.BLACK);
        g2d.draw(shape);

        transformStack.offer(g2d.getTransform());
        // A 45 degree rotation that maps the lines' center (9, 9) to about (9.3, 9.3), turning the
        // diagonal X upright.
        g2d.transform(new AffineTransform(0.70710677f,
                0.70710677f, -0.70710677f, 0.70710677f,
                9.299641f, -3.4275627f));
        shape = new java.awt.geom.Line2D.Float(6.0F, 6.0F, 12.0F, 12.0F);
        // Black lines are 3 units wide. The light lines drawn over them are 1 unit wide and end 1
        // unit earlier on each axis. With butt caps, about 1.4 units of black stay at every tip.
        g2d.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 4.0f));
        g2d.draw(shape);
        shape = new java.awt.geom.Line2D.Float(6.0F, 12.0F, 12.0F, 6.0F);
        g2d.draw(shape);
        shape = new java.awt.geom.Line2D.Float(7.0F, 7.0F, 11.0F, 11.0F);
        g2d.setPaint(new Color(0xffb380));
        g2d.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 4.0f));
        g2d.draw(shape);
        // Reuses the light paint and 1-unit stroke set above.
        shape = new java.awt.geom.Line2D.Float(7.0F, 11.0F, 11.0F, 7.0F);
        g2d.draw(shape);

        g2d.setTransform(transformStack.poll());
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
        return 18;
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
        return 18;
    }

    int width;
    int height;

    /**
     * Creates a new icon at its default size.
     */
    public CrossIcon() {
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
        // Drawing goes to a disposable copy, so the caller's Graphics keeps its transform, clip
        // and hints.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        double coef1 = (double) this.width / (double) getDefaultWidth();
        double coef2 = (double) this.height / (double) getDefaultHeight();
        // The smaller ratio keeps the drawing square. For 36 x 27 the scale is 1.5, drawing 27 x
        // 27.
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        drawIcon(g2d);
        g2d.dispose();
    }
}
