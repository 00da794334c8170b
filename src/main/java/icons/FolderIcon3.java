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
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Resizable folder icon drawn from fixed shapes in a 50 by 50 unit space. Later fills cover
 * earlier ones.
 */
public class FolderIcon3 implements ResizableIcon {
    /**
     * Paints the icon on the specified graphics context. You
     * can install a custom transformation on the graphics context to scale the
     * image.
     *
     * @param graphics Graphics context.
     */
    public static void drawIcon(Graphics2D graphics) {
        // create shared objects
        Shape shape = null;
        Rectangle2D.Double rect = null;
        GeneralPath path = null;

        float origAlpha = 1.0f;
        Composite origComposite = graphics.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite =
                    (AlphaComposite) origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }

        LinkedList<Shape> clips = new LinkedList<Shape>();

        // folder outline
        path = new GeneralPath();
        path.moveTo(18.132, 13.557);
        path.lineTo(18.132, 8.14);
        path.lineTo(1.225, 8.14);
        path.lineTo(1.225, 13.557);
        path.lineTo(1.238, 13.638);
        path.lineTo(1.285, 44.611);
        path.lineTo(46.904, 44.611);
        path.lineTo(46.904, 13.638);
        path.closePath();
        graphics.setPaint(new Color(3250928));
        graphics.fill(path);
        // Stroked after the fill so the full 2-unit width shows over the fill edge. It reaches one
        // unit past the path, to y 45.611 at the bottom, still inside the box.
        graphics.setPaint(new Color(417982));
        graphics.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        graphics.draw(path);

        // gradient body
        rect = new Rectangle2D.Double(3.0339999198913574, 15.272000312805176, 42.0629997253418,
                27.767000198364258);
        // The transform maps x to x - 843, so the end points 846.034 and 888.098 land at x 3.034
        // and 45.098, the left and right edges of the body rectangle. Colours therefore run
        // horizontally. Both points share one y, so the y flip does not change the colours.
        graphics.setPaint(new LinearGradientPaint(new Point2D.Double(846.0341796875, -1092.1552734375),
                new Point2D.Double(888.0977172851562, -1092.1552734375), new float[]{0.0f, 1.0f},
                new Color[]{new Color(9751545), new Color(421330)}, MultipleGradientPaint.CycleMethod.NO_CYCLE,
                MultipleGradientPaint.ColorSpaceType.SRGB,
                new AffineTransform(1.0f, 0.0f, 0.0f, -1.0f, -843.0f, -1063.0f)));
        // The body spans y 15.272 to 43.039, inside the stroke's inner edges at 14.638 and 43.611,
        // so the outline stays visible around it.
        graphics.fill(rect);

        // bars on the body
        rect = new Rectangle2D.Double(14.0, 19.0, 18.0, 2.052000045776367);
        // All bars share this paint. The vertical bar from y 20.667 to 29.667 overlaps the top
        // bar, which ends at 21.052, and the middle bar, which starts at 29, so they join without
        // a gap.
        graphics.setPaint(new Color(1316117));
        graphics.fill(rect);
        graphics.fill(new Rectangle2D.Double(9.0, 29.0, 28.0, 2.0));
        graphics.fill(new Rectangle2D.Double(22.0, 20.66699981689453, 2.052000045776367, 9.0));
        graphics.fill(new Rectangle2D.Double(35.0, 30.0, 2.0, 13.0));
        graphics.fill(new Rectangle2D.Double(9.0, 31.0, 2.0, 12.0));
    }

    /**
     * Returns the X of the icon's original bounding box.
     *
     * @return The X of the icon's original bounding box.
     */
    public static int getOrigX() {
        return 0;
    }

    /**
     * Returns the Y of the icon's original bounding box.
     *
     * @return The Y of the icon's original bounding box.
     */
    public static int getOrigY() {
        return 0;
    }

    /**
     * Returns the width of the icon's original bounding box.
     *
     * @return The width of the icon's original bounding box.
     */
    public static int getOrigWidth() {
        return 50;
    }

    /**
     * Returns the height of the icon's original bounding box.
     *
     * @return The height of the icon's original bounding box.
     */
    public static int getOrigHeight() {
        return 50;
    }

    /**
     * The current width of this resizable icon.
     */
    int width;

    /**
     * The current height of this resizable icon.
     */
    int height;

    /**
     * Creates a new icon at its original size.
     */
    public FolderIcon3() {
        this.width = getOrigWidth();
        this.height = getOrigHeight();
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
        // Works on a copy so hint, translate, clip and scale never reach the caller's context.
        Graphics2D graphics = (Graphics2D) g.create();
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics.translate(x, y);
        double coef1 = (double) this.width / (double) getOrigWidth();
        double coef2 = (double) this.height / (double) getOrigHeight();
        // The smaller factor keeps the aspect ratio. For 80 by 40, coef is min(1.6, 0.8) = 0.8,
        // giving a 40 by 40 drawing at the left.
        double coef = Math.min(coef1, coef2);
        // The clip comes before scale, so it stays in pixels and matches the requested size.
        graphics.clipRect(0, 0, this.width, this.height);
        graphics.scale(coef, coef);
        drawIcon(graphics);
        graphics.dispose();
    }
}
