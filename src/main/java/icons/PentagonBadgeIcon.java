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
import java.awt.geom.GeneralPath;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * {@link ResizableIcon} of pentagon badge icon.
 */
public class PentagonBadgeIcon implements ResizableIcon {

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
        // offer appends and poll removes the oldest entry, so each poll returns the earliest
        // transform still saved.
        java.util.LinkedList<AffineTransform> transformStack = new java.util.LinkedList<AffineTransform>();

        // The -1034.3622 shift brings the circle's y of 1035.3622 to 1.0. The 16-unit circle spans
        // 1 to 17, and its 1-unit stroke spans 0.5 to 17.5, inside 18.
        transformStack.offer(g2d.getTransform());
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f,
                0.0f, -1034.3622f));
        shape = new java.awt.geom.Ellipse2D.Double(1.0,
                1035.3621826171875, 16.0, 16.0);
        g2d.setPaint(new Color(0x97e163));
        g2d.fill(shape);
        g2d.setPaint(Color.BLACK);
        g2d.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 4.0f));
        g2d.draw(shape);

        // Only one transform is saved here, so poll returns the one from before the shift.
        g2d.setTransform(transformStack.poll());
        transformStack.offer(g2d.getTransform());
        g2d.transform(new AffineTransform(0.6923077f,
                0.0f, 0.0f, 0.6923077f, 2.7692308f,
                2.7692308f));

        g2d.setTransform(transformStack.poll());
        transformStack.offer(g2d.getTransform());
        // The path passes through the next transform first, then this 0.389 scale. The top vertex
        // (23.78, 13.88) lands near (9.38, 4.70) and the lower corners near y 13.0.
        g2d.transform(new AffineTransform(0.38922185f,
                0.0f, 0.0f, 0.38922185f, -0.44535202f,
                -0.7698964f));

        transformStack.offer(g2d.getTransform());
        g2d.transform(new AffineTransform(0.9707262f,
                -0.00947745f, 0.00917804f, 1.0023931f,
                2.0289376f, 0.3714133f));
        shape = new java.awt.geom.GeneralPath();
        ((GeneralPath) shape).moveTo(30.438686, 35.14718);
        ((GeneralPath) shape).lineTo(16.66388, 35.00167);
        ((GeneralPath) shape).lineTo(12.545615, 21.856089);
        ((GeneralPath) shape).lineTo(23.775192, 13.877177);
        ((GeneralPath) shape).lineTo(34.833717, 22.09152);
        ((GeneralPath) shape).closePath();
        // The width is in path units. Times the 0.389 scale, it draws about 0.51 units wide at
        // default size.
        g2d.setStroke(new BasicStroke(1.3130574f, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 4.0f));
        // Paint is still black from the circle outline, so the pentagon is only outlined.
        g2d.draw(shape);

        g2d.setTransform(transformStack.poll());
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
    public PentagonBadgeIcon() {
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
        // The smaller ratio keeps the drawing square. For 18 x 36 the scale is 1, leaving the
        // lower half empty.
        double coef = Math.min(coef1, coef2);
        // The clip is set before scale, so it is in pixels of the requested size.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        drawIcon(g2d);
        g2d.dispose();
    }
}
