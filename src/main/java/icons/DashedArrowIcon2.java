/*
 * Draws a fixed 50 by 50 vector picture of a right-pointing dashed arrow, a filled glyph and two
 * pairs of chevrons, and offers it as a Flamingo ResizableIcon. The static drawIcon paints every
 * shape in that 50-unit space. paintIcon copies the caller's Graphics, moves the origin to the
 * requested corner, clips to the current width and height, and scales uniformly before calling
 * drawIcon. The only per-instance state is the width and height pair, which the constructor sets
 * to the original size and setDimension replaces before the next paint.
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

public class DashedArrowIcon2 implements ResizableIcon {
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
        // The shaft runs along y 32.725 from x 40.05 leftward to -7.062. After paintIcon scales by
        // coef, the part with negative x falls left of the clip rectangle at 0, so visible dashes
        // start at the icon's left edge.
        graphics.setPaint(Color.BLACK);
        // The 3-unit stroke alternates 4-unit dashes and 4-unit gaps with phase 0, so the first
        // dash starts at x 40.05. Over the 47.112-unit length that gives about 5.9 dash-and-gap
        // pairs, each cut square by CAP_BUTT; the later fill calls ignore this stroke.
        graphics.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f, new float[]{4.0f, 4.0f, 4.0f, 4.0f, 4.0f, 4.0f}, 0.0f));
        graphics.draw(shape);

        // arrow head
        path = new GeneralPath();
        // Ten points trace a closed V-shaped band pointing right, with the outer tip at x 49.493
        // and the inner tip at 45.389, both near y 32.729 to line up with the shaft; the arms end
        // at x 36.271 between y 25.089 and 40.357.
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
        // The head gets its own paint, so black must be set again before the glyph, or the glyph
        // and all four chevrons would take this colour.
        graphics.setPaint(new Color(65793));
        graphics.fill(path);

        // letter glyph
        path = new GeneralPath();
        // One closed outline of lines and cubic Bezier segments spans roughly x 19.8 to 31.2 and y
        // 12.6 to 25.3, which fits it between the left chevrons ending at x 16.117 and the right
        // ones starting at 33.885.
        path.moveTo(19.807, 21.547);
        path.lineTo(23.043, 21.053001);
        path.curveTo(23.181, 21.680002, 23.46, 22.157001, 23.880999, 22.481);
        path.curveTo(24.301998, 22.808, 24.890999, 22.969002, 25.648998, 22.969002);
        path.curveTo(26.482998, 22.969002, 27.109999, 22.816002, 27.531998, 22.510002);
        path.curveTo(27.814999, 22.296001, 27.956997, 22.009003, 27.956997, 21.649002);
        path.curveTo(27.956997, 21.404001, 27.879997, 21.202002, 27.727997, 21.041002);
        path.curveTo(27.567997, 20.888002, 27.206997, 20.746002, 26.649998, 20.616003);
        path.curveTo(24.046997, 20.042004, 22.399998, 19.518003, 21.702997, 19.044003);
        path.curveTo(20.738997, 18.386002, 20.256998, 17.472002, 20.256998, 16.301003);
        path.curveTo(20.256998, 15.245003, 20.673998, 14.358003, 21.507998, 13.638002);
        path.curveTo(22.341997, 12.918002, 23.634998, 12.559002, 25.386997, 12.559002);
        path.curveTo(27.054996, 12.559002, 28.294998, 12.831002, 29.105997, 13.3740015);
        path.curveTo(29.917997, 13.917002, 30.476997, 14.721002, 30.781998, 15.784001);
        path.lineTo(27.740997, 16.346);
        path.curveTo(27.609997, 15.872001, 27.363997, 15.508, 27.001997, 15.2560005);
        path.curveTo(26.636997, 15.004001, 26.118998, 14.877001, 25.445997, 14.877001);
        path.curveTo(24.596996, 14.877001, 23.987997, 14.996001, 23.620996, 15.233001);
        path.curveTo(23.375996, 15.401001, 23.253996, 15.619, 23.253996, 15.887001);
        path.curveTo(23.253996, 16.116001, 23.360996, 16.312, 23.574995, 16.472);
        path.curveTo(23.865995, 16.686, 24.869995, 16.988, 26.587996, 17.379);
        path.curveTo(28.304996, 17.769, 29.503996, 18.247, 30.186996, 18.814);
        path.curveTo(30.858997, 19.387999, 31.196997, 20.186998, 31.196997, 21.212);
        path.curveTo(31.196997, 22.329, 30.729996, 23.29, 29.796997, 24.093);
        path.curveTo(28.862997, 24.896, 27.482998, 25.300001, 25.651997, 25.300001);
        path.curveTo(23.990997, 25.300001, 22.676996, 24.964, 21.709997, 24.29);
        path.curveTo(20.738, 23.616, 20.105, 22.702, 19.807, 21.547);
        path.closePath();
        graphics.setPaint(Color.BLACK);
        graphics.fill(path);

        // left chevrons
        path = new GeneralPath();
        // Each left chevron is a ten-point band with its outer tip at x 1.301 and inner tip at
        // 3.807 on y 18.611, arms spanning y 11.286 to 25.933. The next one repeats it 6.75 units
        // to the right (7.838 to 14.588), and all four fills reuse the black set above.
        path.moveTo(7.838, 22.271);
        path.lineTo(3.807, 18.611);
        path.lineTo(7.838, 14.948);
        path.lineTo(9.367, 13.562);
        path.lineTo(9.367, 11.286);
        path.lineTo(5.334, 14.948);
        path.lineTo(1.301, 18.611);
        path.lineTo(5.334, 22.271);
        path.lineTo(9.367, 25.933);
        path.lineTo(9.367, 23.659);
        path.closePath();
        graphics.fill(path);

        path = new GeneralPath();
        path.moveTo(14.588, 22.271);
        path.lineTo(10.557, 18.611);
        path.lineTo(14.588, 14.948);
        path.lineTo(16.117, 13.562);
        path.lineTo(16.117, 11.286);
        path.lineTo(12.084, 14.948);
        path.lineTo(8.051, 18.611);
        path.lineTo(12.084, 22.271);
        path.lineTo(16.117, 25.933);
        path.lineTo(16.117, 23.659);
        path.closePath();
        graphics.fill(path);

        // right chevrons
        path = new GeneralPath();
        path.moveTo(40.635, 23.659);
        path.lineTo(40.635, 25.933);
        path.lineTo(44.666, 22.271);
        path.lineTo(48.699, 18.611);
        path.lineTo(44.666, 14.948);
        path.lineTo(40.635, 11.286);
        path.lineTo(40.635, 13.562);
        path.lineTo(42.162, 14.948);
        path.lineTo(46.194, 18.611);
        path.lineTo(42.162, 22.271);
        path.closePath();
        graphics.fill(path);

        path = new GeneralPath();
        path.moveTo(33.885, 23.659);
        path.lineTo(33.885, 25.933);
        path.lineTo(37.916, 22.271);
        path.lineTo(41.949, 18.611);
        path.lineTo(37.916, 14.948);
        path.lineTo(33.885, 11.286);
        path.lineTo(33.885, 13.562);
        path.lineTo(35.412, 14.948);
        path.lineTo(39.444, 18.611);
        path.lineTo(35.412, 22.271);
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
        // The 50-unit width and height are the divisors paintIcon uses for its scale factors, so
        // changing them rescales the whole drawing relative to the icon size.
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
    public DashedArrowIcon2() {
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
        // Values are stored unchecked; a width or height of 0 makes coef 0 in paintIcon, so
        // nothing shows.
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Drawing on a copy keeps the hint, translation, clip and scale out of the caller's
        // Graphics; dispose at the end releases the copy.
        Graphics2D graphics = (Graphics2D) g.create();
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics.translate(x, y);
        double coef1 = (double) this.width / (double) getOrigWidth();
        double coef2 = (double) this.height / (double) getOrigHeight();
        // The smaller ratio keeps the picture square: width 100 and height 60 give coef1 2.0 and
        // coef2 1.2, so a 60 by 60 picture is drawn at top-left and 40 pixels on the right stay
        // blank.
        double coef = Math.min(coef1, coef2);
        // Clipping before scale keeps the clip in pixel units that match width and height.
        graphics.clipRect(0, 0, this.width, this.height);
        graphics.scale(coef, coef);
        drawIcon(graphics);
        graphics.dispose();
    }
}
