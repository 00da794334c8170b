/*
 * Paints a fixed vector picture into a 50 by 50 unit space and exposes it as a Flamingo
 * ResizableIcon. The picture is a sheet outline with a cut top-right corner, a banner crossing the
 * sheet's left edge with three white shapes on it, and a curved, pointed shape with an offset gray
 * copy behind it. Most gradients are given in a flipped, offset space and mapped back by
 * AffineTransform(1, 0, 0, -1, -281, -321), which sends (x, y) to (x - 281, -y - 321). paintIcon
 * copies the caller's graphics, translates, clips and uniformly scales it, then calls the static
 * paint method. Width and height start at 50 and change only through setDimension.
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
import java.awt.MultipleGradientPaint.ColorSpaceType;
import java.awt.MultipleGradientPaint.CycleMethod;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class PdfIcon implements ResizableIcon {

    /**
     * Shapes are painted back to front in the default 50-unit coordinates with no transform of its
     * own. Paint and stroke are changed only when needed and never restored, so later shapes
     * depend on earlier settings and the graphics passed in ends with the last ones.
     */
    public static void paintPdfIcon(Graphics2D g2) {
        Shape shape = null;
        Composite originalComposite = g2.getComposite();
        float alpha = 1;
        // Reads the alpha of a source-over composite; the value is not used further
        if (originalComposite instanceof AlphaComposite) {
            AlphaComposite alphaComposite = (AlphaComposite) originalComposite;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                alpha = alphaComposite.getAlpha();
            }
        }
        java.util.LinkedList<Object> savedHints_1 = new LinkedList<Object>();

        // Sheet outline with its top-right corner cut along a diagonal from (32.871, 2.888) to
        // (45.096, 14.831).
        GeneralPath path_2 = new GeneralPath();
        path_2.moveTo(5.948, 2.888);
        path_2.lineTo(32.871, 2.888);
        path_2.lineTo(39.773, 9.577);
        path_2.lineTo(45.096, 14.831);
        path_2.lineTo(45.096, 48.111);
        path_2.lineTo(5.948, 48.111);
        path_2.closePath();
        float[] dist_4 = { 0.0f, 1.0f };
        Color[] colors_5 = new Color[] { new Color(14737632),
                new Color(16251387) };
        // Through the gradient transform, start (306.52, -368.66) lands at (25.52, 47.66) and end
        // (306.52, -324.37) at (25.52, 3.37). The first stop therefore sits at the sheet's bottom,
        // which spans y 2.888 to 48.111, and the second sits near its top.
        g2.setPaint(new LinearGradientPaint(new Point2D.Double(
                306.5224914550781, -368.6640930175781), new Point2D.Double(
                306.5224914550781, -324.3725891113281), dist_4, colors_5,
                CycleMethod.NO_CYCLE, ColorSpaceType.SRGB,
                new AffineTransform(1f, 0f, 0f, -1f, -281f, -321f)));
        g2.fill(path_2);
        g2.setPaint(new Color(3705821));
        // This 2-unit stroke serves path_2 and path_3 and stays set until the 0.75 stroke before
        // path_8.
        g2.setStroke(new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4));
        g2.draw(path_2);

        // Triangle inside the cut corner, filled and outlined in the sheet's border color.
        GeneralPath path_3 = new GeneralPath();
        path_3.moveTo(43.465, 14.026);
        path_3.lineTo(33.672, 4.483);
        path_3.lineTo(33.672, 14.026);
        path_3.closePath();
        g2.setPaint(new Color(16316665));
        g2.fill(path_3);
        g2.setPaint(new Color(3705821));
        g2.draw(path_3);

        // This strip spans y 17.719 to 18.637, but rectangle_5 is painted next and ends at 9.638 +
        // 8.75 = 18.388. Only the last 0.249 units stay visible below the banner.
        Rectangle2D.Double rectangle_4 = new Rectangle2D.Double(1.6979999542236328,
                17.7189998626709, 25.16699981689453, 0.9179999828338623);
        g2.setPaint(new Color(9013641));
        g2.fill(rectangle_4);

        Rectangle2D.Double rectangle_5 = new Rectangle2D.Double(1.6979999542236328,
                9.637999534606934, 25.16699981689453, 8.75);
        Point2D.Double point2d_7 = new Point2D.Double(282.6982116699219,
                -335.0132141113281);
        Color color_9 = new Color(14954556);
        Color color_10 = new Color(14954556);
        float[] fraction_8 = { 0.0f, 1.0f };
        Color[] kolor_8 = new Color[] { color_9, color_10 };
        // Under the transform the endpoints become x 1.698 and 26.865 at y 14.013, the banner's
        // left and right edges. Both stop colors are equal, so the fill is uniform.
        g2.setPaint(new LinearGradientPaint(point2d_7, new Point2D.Double(
                307.8652038574219, -335.0132141113281), fraction_8, kolor_8,
                CycleMethod.NO_CYCLE, ColorSpaceType.SRGB,
                new AffineTransform(1f, 0f, 0f, -1f, -281f, -321f)));
        g2.fill(rectangle_5);

        // Paints the same rectangle again with a vertical overlay gradient whose endpoints map to
        // (14.28, 9.555) and (14.28, 16.098). The first stop sits at the banner's top, and the
        // second is reached about 2.29 units above its bottom at 18.388, with NO_CYCLE holding it
        // past that point. Both colors are built with hasalpha true, so their own alpha decides
        // how much of rectangle_5 shows through.
        Rectangle2D.Double rectangle_6 = new Rectangle2D.Double(1.6979999542236328,
                9.637999534606934, 25.16699981689453, 8.75);
        g2.setPaint(new LinearGradientPaint(new Point2D.Double(
                295.28118896484375, -330.5552062988281), new Point2D.Double(
                295.28118896484375, -337.0982971191406), new float[] { 0.0f,
                1.0f }, new Color[] { new Color(-1291845633, true),
                new Color(16777215, true) }, CycleMethod.NO_CYCLE,
                ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, -1f, -281f,
                        -321f)));
        g2.fill(rectangle_6);

        // White shape drawn over the banner. The outer subpath and the inner one starting at
        // (7.687, 11.952) run in opposite directions, so under GeneralPath's default non-zero
        // winding rule the inner one is cut out of the fill.
        GeneralPath path_4 = new GeneralPath();
        path_4.moveTo(6.53, 16.71);
        path_4.lineTo(6.53, 10.982999);
        path_4.lineTo(8.385, 10.982999);
        path_4.curveTo(9.088, 10.982999, 9.547, 11.010999, 9.76, 11.068999);
        path_4.curveTo(10.088, 11.155, 10.363, 11.341, 10.584001, 11.629999);
        path_4.curveTo(10.805001, 11.918999, 10.916, 12.289, 10.916, 12.744999);
        path_4.curveTo(10.916, 13.096999, 10.852, 13.391999, 10.725,
                13.631999);
        path_4.curveTo(10.598001, 13.871999, 10.435, 14.059999, 10.239,
                14.195999);
        path_4.curveTo(10.043, 14.331999, 9.843, 14.423999, 9.639, 14.466999);
        path_4.curveTo(9.364, 14.522, 8.964, 14.55, 8.44, 14.55);
        path_4.lineTo(7.687, 14.55);
        path_4.lineTo(7.687, 16.710001);
        path_4.lineTo(6.53, 16.710001);
        path_4.closePath();
        path_4.moveTo(7.687, 11.952);
        path_4.lineTo(7.687, 13.577);
        path_4.lineTo(8.32, 13.577);
        path_4.curveTo(8.776, 13.577, 9.08, 13.547, 9.233999, 13.4869995);
        path_4.curveTo(9.387999, 13.426999, 9.507999, 13.334, 9.594999,
                13.205999);
        path_4.curveTo(9.681999, 13.077999, 9.725999, 12.929999, 9.725999,
                12.761);
        path_4.curveTo(9.725999, 12.5529995, 9.664999, 12.381, 9.541999,
                12.245);
        path_4.curveTo(9.418999, 12.109, 9.264998, 12.025, 9.076999, 11.991);
        path_4.curveTo(8.938999, 11.965, 8.660998, 11.952001, 8.244999,
                11.952001);
        path_4.lineTo(7.687, 11.952001);
        path_4.closePath();
        g2.setPaint(Color.WHITE);
        g2.fill(path_4);

        // There is no setPaint before this path, so it is filled in the white left from path_4.
        // Its second subpath from (13.019, 11.952) again runs against the outer one and becomes a
        // hole.
        GeneralPath path_5 = new GeneralPath();
        path_5.moveTo(11.862, 10.983);
        path_5.lineTo(13.975, 10.983);
        path_5.curveTo(14.452001, 10.983, 14.815001, 11.019, 15.065001, 11.092);
        path_5.curveTo(15.401001, 11.191, 15.689, 11.366, 15.928, 11.619);
        path_5.curveTo(16.167, 11.872001, 16.35, 12.181001, 16.475,
                12.547001);
        path_5.curveTo(16.6, 12.913001, 16.663, 13.364001, 16.663, 13.901001);
        path_5.curveTo(16.663, 14.373001, 16.604, 14.779001, 16.487,
                15.120001);
        path_5.curveTo(16.344, 15.537001, 16.139, 15.874001, 15.874, 16.132);
        path_5.curveTo(15.672999, 16.327, 15.403, 16.48, 15.061999, 16.589);
        path_5.curveTo(14.806999, 16.67, 14.466, 16.710001, 14.039, 16.710001);
        path_5.lineTo(11.862999, 16.710001);
        path_5.lineTo(11.862999, 10.983);
        path_5.closePath();
        path_5.moveTo(13.019, 11.952);
        path_5.lineTo(13.019, 15.745);
        path_5.lineTo(13.882, 15.745);
        path_5.curveTo(14.205, 15.745, 14.438, 15.726, 14.581, 15.69);
        path_5.curveTo(14.769, 15.643, 14.924001, 15.563999, 15.048, 15.452);
        path_5.curveTo(15.172, 15.34, 15.273001, 15.156, 15.351001, 14.899);
        path_5.curveTo(15.429001, 14.642, 15.468, 14.293, 15.468, 13.85);
        path_5.curveTo(15.468, 13.407001, 15.429001, 13.068001, 15.351001,
                12.83);
        path_5.curveTo(15.273001, 12.591999, 15.163001, 12.408, 15.023001,
                12.275);
        path_5.curveTo(14.883, 12.141999, 14.704, 12.052, 14.488001, 12.004999);
        path_5.curveTo(14.326001, 11.968999, 14.010001, 11.949999, 13.5390005,
                11.949999);
        path_5.lineTo(13.019, 11.949999);
        path_5.closePath();
        g2.fill(path_5);

        // A single subpath of axis-aligned straight edges with no hole, also filled in the white
        // still set from path_4.
        GeneralPath path_6 = new GeneralPath();
        path_6.moveTo(17.651, 16.71);
        path_6.lineTo(17.651, 10.982999);
        path_6.lineTo(21.577, 10.982999);
        path_6.lineTo(21.577, 11.951999);
        path_6.lineTo(18.807, 11.951999);
        path_6.lineTo(18.807, 13.306999);
        path_6.lineTo(21.198, 13.306999);
        path_6.lineTo(21.198, 14.275999);
        path_6.lineTo(18.807, 14.275999);
        path_6.lineTo(18.807, 16.71);
        path_6.lineTo(17.651, 16.71);
        path_6.closePath();
        g2.fill(path_6);

        // Gray copy of path_8 shifted about 0.9 units left (14.472 against 15.373). It is painted
        // first, so path_8 covers most of it and it shows mainly along path_8's left side.
        GeneralPath path_7 = new GeneralPath();
        path_7.moveTo(14.472, 0.778);
        path_7.curveTo(14.472, 0.778, 23.082, 3.322, 21.815, 14.526999);
        path_7.lineTo(17.911001, 14.528999);
        path_7.lineTo(25.212002, 21.83);
        path_7.lineTo(32.323, 14.718);
        path_7.lineTo(28.818, 14.719001);
        // The closing curve starts at (28.818, 14.718), the same point as the previous vertex
        // except for rounding. It sweeps back to the starting point at the top.
        path_7.curveTo(28.818, 14.718, 29.92, 0.778, 14.472, 0.778);
        path_7.closePath();
        g2.setPaint(Color.GRAY);
        g2.fill(path_7);

        GeneralPath path_8 = new GeneralPath();
        path_8.moveTo(15.373, 0.778);
        path_8.curveTo(15.373, 0.778, 23.983, 3.322, 22.716, 14.526999);
        path_8.lineTo(18.812, 14.528999);
        path_8.lineTo(26.113, 21.83);
        path_8.lineTo(33.222, 14.718);
        path_8.lineTo(29.72, 14.719001);
        path_8.curveTo(29.721, 14.718, 30.82, 0.778, 15.373, 0.778);
        path_8.closePath();
        // The transform maps the endpoints to (24.30, 21.56) and (24.30, -2.71). The first stop
        // therefore sits near the shape's point at y 21.83, and the second lies above the shape's
        // top at y 0.778, so the top never reaches the pure second color.
        g2.setPaint(new LinearGradientPaint(new Point2D.Double(
                305.29791259765625, -342.56451416015625), new Point2D.Double(
                305.29779052734375, -318.28509521484375), new float[] { 0.0f,
                1.0f }, new Color[] { new Color(15060786),
                new Color(16578481) }, CycleMethod.NO_CYCLE,
                ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, -1f, -281f,
                        -321f)));
        g2.fill(path_8);
        g2.setPaint(new Color(11908533));
        // This thin 0.75 outline is the last setting and stays on g2 after the method returns.
        g2.setStroke(new BasicStroke(0.75f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4));
        g2.draw(path_8);

    }

    /**
     * Both minimums are reported as 0; this class does not enforce them.
     */
    public static int getMinimumWidth() {
        return 0;
    }

    public static int getMinimumHeight() {
        return 0;
    }

    /**
     * 50 by 50 is the coordinate space paintPdfIcon draws in, and the divisor paintIcon uses to
     * find the scale factor.
     */
    public static int getDefaultWidth() {
        return 50;
    }

    public static int getDefaultHeight() {
        return 50;
    }

    /**
     * Current icon size in pixels, changed only through setDimension.
     */
    int width = getDefaultWidth();

    int height = getDefaultHeight();

    @Override
    public int getIconHeight() {
        return this.height;
    }

    @Override
    public int getIconWidth() {
        return this.width;
    }

    /**
     * Stores both sides as given. A null dimension throws NullPointerException, and a zero side
     * makes paintIcon scale to 0 so nothing is drawn.
     */
    @Override
    public void setDimension(Dimension dimension) {
        this.width = dimension.width;
        this.height = dimension.height;
    }

    @Override
    public void paintIcon(Component component, Graphics g, int x, int y) {
        // The create copy keeps the hint, translation, clip and scale from reaching the caller's
        // graphics; dispose at the end releases only the copy.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        g2.translate(x, y);
        // Scale the default-size drawing uniformly to fit the current dimension
        double coef1 = (double) this.width / (double) getDefaultWidth();
        double coef2 = (double) this.height / (double) getDefaultHeight();
        // Uses the smaller ratio so the drawing is never stretched. For 100 by 60, 100/50 = 2.0
        // and 60/50 = 1.2, so coef is 1.2 and the drawing fills 60 by 60 at the left of the
        // 100-wide area.
        double coef = Math.min(coef1, coef2);
        // Clipping before scaling keeps the clip in pixels relative to (x, y), the same size
        // getIconWidth and getIconHeight report.
        g2.clipRect(0, 0, this.width, this.height);
        g2.scale(coef, coef);
        paintPdfIcon(g2);
        g2.dispose();
    }

}
