/*
 * Draws a fixed 50 by 50 vector picture of a right-pointing dashed arrow, a filled glyph and two
 * pairs of chevrons, and offers it as a Flamingo ResizableIcon. The static drawIcon paints in that
 * 50-unit space. paintIcon translates a copied Graphics to the requested corner, clips to the
 * stored width and height, scales uniformly by the smaller of the two size ratios, and then calls
 * drawIcon. The width and height fields start at 50 and change only through setDimension.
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
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class FontIcon implements ResizableIcon {
    /**
     * Paints the icon on the specified graphics context.
     *
     * @param graphics Graphics context.
     */
    public static void drawIcon(Graphics2D graphics) {
        // create shared objects
        Shape shape = null;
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

        // dashed arrow shaft
        shape = new Line2D.Float(40.05f, 32.725f, -7.062f, 32.725f);
        // The shaft runs along y 32.725 from x 40.05 to -7.062. The part left of 0 lies outside
        // the clip that paintIcon sets, so it is not painted.
        graphics.setPaint(Color.BLACK);
        // Four-unit dashes alternate with four-unit gaps from phase 0, so the pattern starts with
        // a dash at x 40.05 beside the head; the stroke stays on the graphics but the fills below
        // ignore it.
        graphics.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f, new float[]{4.0f, 4.0f, 4.0f, 4.0f, 4.0f, 4.0f}, 0.0f));
        graphics.draw(shape);

        // arrow head
        path = new GeneralPath();
        // The head is a closed V-shaped band with its outer tip at x 49.493 and inner tip at
        // 45.389, centred near y 32.729 on the shaft; its arms end at x 36.271.
        path.moveTo(38.775, 36.542);
        path.lineTo(45.389, 32.729);
        path.lineTo(38.775, 28.904);
        path.lineTo(36.271, 27.463);
        path.lineTo(36.271, 25.089);
        path.lineTo(42.881, 28.904);
        path.lineTo(49.493, 32.729);
        path.lineTo(42.881, 36.542);
        path.lineTo(36.271, 40.357);
        path.lineTo(36.271, 37.986);
        path.closePath();
        // This paint applies only to the head, and black must be set again before the glyph.
        graphics.setPaint(new Color(65793));
        graphics.fill(path);

        // letter glyph
        path = new GeneralPath();
        // Mostly straight segments form a horizontal band between y 12.317 and 14.995 across x
        // 21.26 to 28.467. It crosses a stem between x 22.802 and 26.172 whose top slants from y
        // 9.794 to 7.834 and whose foot curves right to x 28.742. That keeps the glyph between the
        // left chevrons, which end at x 16.117, and the right ones, which start at 33.885.
        path.moveTo(28.467, 12.317);
        path.lineTo(28.467, 14.995001);
        path.lineTo(26.171999, 14.995001);
        path.lineTo(26.171999, 20.112001);
        path.curveTo(26.171999, 21.148, 26.192999, 21.753002, 26.235998, 21.924002);
        path.curveTo(26.281998, 22.095001, 26.380999, 22.236002, 26.536999, 22.348001);
        path.curveTo(26.690998, 22.459002, 26.880999, 22.515001, 27.102999, 22.515001);
        path.curveTo(27.414999, 22.515001, 27.864998, 22.408, 28.454998, 22.192001);
        path.lineTo(28.741999, 24.798);
        path.curveTo(27.960999, 25.132, 27.075998, 25.300001, 26.088, 25.300001);
        path.curveTo(25.483, 25.300001, 24.937, 25.199001, 24.451, 24.994001);
        path.curveTo(23.965, 24.792002, 23.608, 24.529001, 23.381, 24.205002);
        path.curveTo(23.154001, 23.884003, 22.997, 23.447002, 22.909, 22.897001);
        path.curveTo(22.837, 22.506, 22.802, 21.717001, 22.802, 20.53);
        path.lineTo(22.802, 14.995001);
        path.lineTo(21.26, 14.995001);
        path.lineTo(21.26, 12.317001);
        path.lineTo(22.802, 12.317001);
        path.lineTo(22.802, 9.794);
        path.lineTo(26.173, 7.8339996);
        path.lineTo(26.173, 12.316999);
        path.lineTo(28.467, 12.316999);
        path.closePath();
        graphics.setPaint(Color.BLACK);
        graphics.fill(path);

        // left chevrons
        path = new GeneralPath();
        // Each left chevron is a ten-point band pointing left, with tips at x 1.301 and 3.807 on y
        // 18.569 and arms spanning y 11.244 to 25.891. The next one repeats it 6.75 units further
        // right, and the right pair mirrors both.
        path.moveTo(7.838, 22.229);
        path.lineTo(3.807, 18.569);
        path.lineTo(7.838, 14.906);
        path.lineTo(9.367, 13.52);
        path.lineTo(9.367, 11.244);
        path.lineTo(5.334, 14.906);
        path.lineTo(1.301, 18.569);
        path.lineTo(5.334, 22.229);
        path.lineTo(9.367, 25.891);
        path.lineTo(9.367, 23.617);
        path.closePath();
        graphics.fill(path);

        path = new GeneralPath();
        path.moveTo(14.588, 22.229);
        path.lineTo(10.557, 18.569);
        path.lineTo(14.588, 14.906);
        path.lineTo(16.117, 13.52);
        path.lineTo(16.117, 11.244);
        path.lineTo(12.084, 14.906);
        path.lineTo(8.051, 18.569);
        path.lineTo(12.084, 22.229);
        path.lineTo(16.117, 25.891);
        path.lineTo(16.117, 23.617);
        path.closePath();
        graphics.fill(path);

        // right chevrons
        path = new GeneralPath();
        path.moveTo(40.635, 23.617);
        path.lineTo(40.635, 25.891);
        path.lineTo(44.666, 22.229);
        path.lineTo(48.699, 18.569);
        path.lineTo(44.666, 14.906);
        path.lineTo(40.635, 11.244);
        path.lineTo(40.635, 13.52);
        path.lineTo(42.162, 14.906);
        path.lineTo(46.194, 18.569);
        path.lineTo(42.162, 22.229);
        path.closePath();
        graphics.fill(path);

        path = new GeneralPath();
        path.moveTo(33.885, 23.617);
        path.lineTo(33.885, 25.891);
        path.lineTo(37.916, 22.229);
        path.lineTo(41.949, 18.569);
        path.lineTo(37.916, 14.906);
        path.lineTo(33.885, 11.244);
        path.lineTo(33.885, 13.52);
        path.lineTo(35.412, 14.906);
        path.lineTo(39.444, 18.569);
        path.lineTo(35.412, 22.229);
        path.closePath();
        graphics.fill(path);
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
        // paintIcon divides the current width and height by these 50-unit sizes to get its scale.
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
    public FontIcon() {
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
        // No check is made here: a zero size makes coef 0 in paintIcon so nothing appears, and a
        // null argument throws NullPointerException.
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Working on a copy keeps the antialiasing hint, translation, clip and scale from reaching
        // the caller's Graphics until dispose releases it.
        Graphics2D graphics = (Graphics2D) g.create();
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics.translate(x, y);
        double coef1 = (double) this.width / (double) getOrigWidth();
        double coef2 = (double) this.height / (double) getOrigHeight();
        // The smaller ratio keeps the aspect: at width 25 and height 40, coef1 is 0.5 and coef2 is
        // 0.8, so coef 0.5 gives a 25 by 25 picture at the top with 15 blank pixels below.
        double coef = Math.min(coef1, coef2);
        graphics.clipRect(0, 0, this.width, this.height);
        graphics.scale(coef, coef);
        drawIcon(graphics);
        graphics.dispose();
    }
}
