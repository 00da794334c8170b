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
 * {@link ResizableIcon} of pentagon outline icon.
 */
public class PentagonOutlineIcon implements ResizableIcon {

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
        // offer appends and poll takes the oldest entry, so each poll returns the earliest
        // transform still saved.
        java.util.LinkedList<AffineTransform> transformStack = new java.util.LinkedList<AffineTransform>();

        // Both circles share one fill color. The 12-unit circle drawn over the 16-unit one leaves
        // a band of about 2 units between two black outlines.
        shape = new java.awt.geom.Ellipse2D.Double(1.0, 0.9999828338623047,
                16.0, 16.0);
        g2d.setPaint(new Color(0xffb380));
        g2d.fill(shape);
        g2d.setPaint(Color.BLACK);
        g2d.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 4.0f));
        g2d.draw(shape);
        shape = new java.awt.geom.Ellipse2D.Double(3.0,
                2.8000001907348633, 12.0, 12.0);
        g2d.setPaint(new Color(0xffb380));
        g2d.fill(shape);
        g2d.setPaint(Color.BLACK);
        g2d.draw(shape);

        // Three transforms nest, and the path passes through the last one first. Their scales
        // multiply to about 0.31, placing the top vertex near (9.5, 4.9) and the lower corners
        // near y 11.8, inside the inner circle.
        transformStack.offer(g2d.getTransform());
        g2d.transform(new AffineTransform(0.42313117f,
                0.0f, 0.0f, 0.42313117f, -1.1362091f,
                -1.3685951f));

        transformStack.offer(g2d.getTransform());
        g2d.transform(new AffineTransform(0.7665508f,
                0.0f, 0.0f, 0.7665508f, 5.8808885f,
                4.0665445f));

        transformStack.offer(g2d.getTransform());
        g2d.transform(new AffineTransform(0.9542255f,
                -0.00948291f, 0.00902203f, 1.0029709f,
                2.233235f, 0.35675412f));
        shape = new java.awt.geom.GeneralPath();
        ((GeneralPath) shape).moveTo(30.438686, 35.14718);
        ((GeneralPath) shape).lineTo(16.66388, 35.00167);
        ((GeneralPath) shape).lineTo(12.545615, 21.856089);
        ((GeneralPath) shape).lineTo(23.775192, 13.877177);
        ((GeneralPath) shape).lineTo(34.833717, 22.09152);
        ((GeneralPath) shape).closePath();
        // The width is in path units. After the combined scale of about 0.31 to 0.33, it draws
        // about 0.5 units wide at default size.
        g2d.setStroke(new BasicStroke(1.65185f, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 4.0f));
        // Paint is still black from the inner circle outline. The pentagon is only outlined, never
        // filled.
        g2d.draw(shape);

        g2d.setTransform(transformStack.poll());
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
    public PentagonOutlineIcon() {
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
        // The smaller ratio keeps the drawing square. For 36 x 18 the scale is 1, leaving the
        // right half empty.
        double coef = Math.min(coef1, coef2);
        // The clip is set before scale, so it is in pixels of the requested size.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        drawIcon(g2d);
        g2d.dispose();
    }
}
