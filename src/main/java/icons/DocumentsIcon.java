/*
 * Paints a fixed vector picture into a 50 by 50 unit space and exposes it as a Flamingo
 * ResizableIcon. The picture is two overlapping sheet outlines with a cut top-right corner, plus
 * gradient bars and three small boxes. The static paint method draws straight onto the graphics it
 * receives, in fixed coordinates. paintIcon gives it a copied, translated, clipped and uniformly
 * scaled context, so the same drawing fits whatever size setDimension last stored. Width and
 * height are the only instance state. They start at 50 and change only through setDimension.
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

public class DocumentsIcon implements ResizableIcon {

    /**
     * Draws back to front, so later shapes cover earlier ones; no transform is applied here, so
     * the caller picks position and scale. Paint and stroke are set only when they change and are
     * never restored, so each shape relies on what earlier shapes left, and the passed graphics
     * keeps the last paint and stroke.
     */
    public static void paintDocumentsIcon(Graphics2D g2) {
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

        // These two thin bars are drawn first so the sheets painted afterwards sit over them.
        Rectangle2D.Double rectangle_4 = new Rectangle2D.Double(
                4.0960001945495605, 46.65700149536133, 36.78200149536133,
                2.0929999351501465);
        g2.setPaint(new Color(9013641));
        g2.fill(rectangle_4);

        Rectangle2D.Double rectangle_5 = new Rectangle2D.Double(
                9.61400032043457, 42.33399963378906, 36.78300094604492,
                2.0929999351501465);
        // There is no setPaint before this fill, so rectangle_5 reuses the solid color set for
        // rectangle_4.
        g2.fill(rectangle_5);

        // Back sheet; its gradient runs along y from 42.58 (first stop) up to 2.59 (second),
        // nearly matching the path's own extent of 2.156 to 42.979, so the top and bottom edges
        // get almost the pure end colors.
        GeneralPath path_4 = new GeneralPath();
        path_4.moveTo(10.003, 2.156);
        path_4.lineTo(34.307, 2.156);
        path_4.lineTo(40.538, 8.195);
        path_4.lineTo(45.342, 12.937);
        path_4.lineTo(45.342, 42.979);
        path_4.lineTo(10.003, 42.979);
        path_4.closePath();
        g2.setPaint(new LinearGradientPaint(new Point2D.Double(
                27.671899795532227, 42.57619857788086), new Point2D.Double(
                27.671899795532227, 2.5940001010894775), new float[] { 0.0f,
                1.0f }, new Color[] { new Color(14737632),
                new Color(16251387) }, CycleMethod.NO_CYCLE,
                ColorSpaceType.SRGB, new AffineTransform()));
        g2.fill(path_4);
        g2.setPaint(new Color(3705821));
        // This 2-unit stroke stays in effect for every outline up to the 1-unit stroke set at
        // rectangle_9.
        g2.setStroke(new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4));
        g2.draw(path_4);

        // Triangle inside the cut corner of path_4, filled and then outlined in the same color as
        // the sheet's border.
        GeneralPath path_5 = new GeneralPath();
        path_5.moveTo(43.87, 12.211);
        path_5.lineTo(35.03, 3.596);
        path_5.lineTo(35.03, 12.211);
        path_5.closePath();
        g2.setPaint(new Color(16316665));
        g2.fill(path_5);
        g2.setPaint(new Color(3705821));
        g2.draw(path_5);

        // Front sheet: it is the outline of path_4 moved by (-5.486, +4.21), for example 10.003 -
        // 5.486 = 4.517 and 2.156 + 4.21 = 6.366. Its gradient endpoints shift down by the same
        // 4.21 (42.576 + 4.21 = 46.786), and because it is drawn later it covers most of the back
        // sheet.
        GeneralPath path_6 = new GeneralPath();
        path_6.moveTo(4.517, 6.366);
        path_6.lineTo(28.820, 6.366);
        path_6.lineTo(35.052, 12.405);
        path_6.lineTo(39.855, 17.146);
        path_6.lineTo(39.855, 47.19);
        path_6.lineTo(4.517, 47.19);
        path_6.closePath();
        g2.setPaint(new LinearGradientPaint(new Point2D.Double(
                22.186500549316406, 46.78710174560547), new Point2D.Double(
                22.186500549316406, 6.803999900817871), new float[] { 0.0f,
                1.0f }, new Color[] { new Color(14737632),
                new Color(16251387) }, CycleMethod.NO_CYCLE,
                ColorSpaceType.SRGB, new AffineTransform()));
        g2.fill(path_6);
        g2.setPaint(new Color(3705821));
        g2.draw(path_6);

        // Corner triangle for path_6, moved by the same offset as the sheet (43.87 - 5.485 =
        // 38.385, 12.211 + 4.21 = 16.421).
        GeneralPath path_7 = new GeneralPath();
        path_7.moveTo(38.385, 16.421);
        path_7.lineTo(29.544, 7.806);
        path_7.lineTo(29.544, 16.421);
        path_7.closePath();
        g2.setPaint(new Color(16316665));
        g2.fill(path_7);
        g2.setPaint(new Color(3705821));
        g2.draw(path_7);

        // Each bar's gradient starts and ends at the bar's own left and right edges, here 5.428 to
        // 5.428 + 23.091 = 28.519, so every stop is visible across its width.
        Rectangle2D.Double rectangle_6 = new Rectangle2D.Double(
                5.427999973297119, 12.824999809265137, 23.090999603271484,
                2.3929998874664307);
        g2.setPaint(new LinearGradientPaint(new Point2D.Double(
                5.428199768066406, 14.020999908447266), new Point2D.Double(
                28.519500732421875, 14.020999908447266), new float[] { 0.0f,
                0.4184f, 0.6427f, 0.821f, 0.9743f, 1.0f }, new Color[] {
                new Color(14954556), new Color(14822971),
                new Color(14427705), new Color(13768756),
                new Color(12846381), new Color(12648748) },
                CycleMethod.NO_CYCLE, ColorSpaceType.SRGB,
                new AffineTransform()));
        g2.fill(rectangle_6);
        Rectangle2D.Double rectangle_7 = new Rectangle2D.Double(
                11.041999816894531, 43.71500015258789, 23.090999603271484,
                2.3910000324249268);
        g2.setPaint(new LinearGradientPaint(new Point2D.Double(
                11.041999816894531, 44.91019821166992), new Point2D.Double(
                34.1328010559082, 44.91019821166992), new float[] { 0.0f, 1.0f },
                new Color[] { new Color(10272988),
                        new Color(7444668) }, CycleMethod.NO_CYCLE,
                ColorSpaceType.SRGB, new AffineTransform()));
        g2.fill(rectangle_7);
        Rectangle2D.Double rectangle_8 = new Rectangle2D.Double(
                7.8520002365112305, 10.432999610900879, 13.395999908447266,
                2.3919999599456787);
        // Runs from Color.GRAY at x 7.852 to Color.BLACK at x 21.248, the bar's two edges, with
        // two stops in between.
        g2.setPaint(new LinearGradientPaint(new Point2D.Double(
                7.852099895477295, 11.628899574279785), new Point2D.Double(
                21.24799919128418, 11.628899574279785), new float[] { 0.0f,
                0.1828f, 0.5479f, 1.0f }, new Color[] { Color.GRAY,
                new Color(7237230), new Color(4276545), Color.BLACK },
                CycleMethod.NO_CYCLE, ColorSpaceType.SRGB,
                new AffineTransform()));
        g2.fill(rectangle_8);

        // Three boxes, each filled and then outlined in a second color; the 1-unit stroke set
        // below replaces the 2-unit one for all three.
        Rectangle2D.Double rectangle_9 = new Rectangle2D.Double(
                14.550000190734863, 23.525999069213867, 5.932000160217285,
                5.931000232696533);
        g2.setPaint(new Color(12440557));
        g2.fill(rectangle_9);
        g2.setPaint(new Color(7837629));
        g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4));
        g2.draw(rectangle_9);

        // Fill and outline colors are set again for each box even though they are unchanged, so
        // any one block can be moved or removed without changing how the next one paints.
        Rectangle2D.Double rectangle_10 = new Rectangle2D.Double(
                22.586999893188477, 25.05900001525879, 5.933000087738037,
                5.933000087738037);
        g2.setPaint(new Color(12440557));
        g2.fill(rectangle_10);
        g2.setPaint(new Color(7837629));
        g2.draw(rectangle_10);
        Rectangle2D.Double rectangle_11 = new Rectangle2D.Double(
                16.974000930786133, 33.47600173950195, 10.173999786376953,
                5.933000087738037);
        g2.setPaint(new Color(12440557));
        g2.fill(rectangle_11);
        g2.setPaint(new Color(7837629));
        g2.draw(rectangle_11);
    }

    /**
     * Both minimums are reported as 0; nothing in this class enforces them.
     */
    public static int getMinimumWidth() {
        return 0;
    }

    public static int getMinimumHeight() {
        return 0;
    }

    /**
     * 50 by 50 is the coordinate space paintDocumentsIcon draws in, and paintIcon divides by it to
     * get the scale factor.
     */
    public static int getDefaultWidth() {
        return 50;
    }

    public static int getDefaultHeight() {
        return 50;
    }

    /**
     * Current icon size in pixels; it starts at the default and changes only in setDimension.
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
     * Copies both sides without checks: a null dimension throws NullPointerException, and a zero
     * side makes paintIcon scale by 0 so nothing shows.
     */
    @Override
    public void setDimension(Dimension dimension) {
        this.width = dimension.width;
        this.height = dimension.height;
    }

    @Override
    public void paintIcon(Component component, Graphics g, int x, int y) {
        // Works on a copy from create, so the antialiasing hint, translation, clip and scale never
        // reach the caller's graphics; dispose releases only this copy.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        g2.translate(x, y);
        // Scale the default-size drawing uniformly to fit the current dimension
        double coef1 = (double) this.width / (double) getDefaultWidth();
        double coef2 = (double) this.height / (double) getDefaultHeight();
        // Taking the smaller factor keeps the drawing square. For 32 by 24, 32/50 = 0.64 and 24/50
        // = 0.48, so coef is 0.48 and the drawing becomes 24 by 24 at the left of the 32-wide
        // area.
        double coef = Math.min(coef1, coef2);
        // The clip is set before scaling, so its bounds are in pixels relative to (x, y) and match
        // the size the icon reports.
        g2.clipRect(0, 0, this.width, this.height);
        g2.scale(coef, coef);
        paintDocumentsIcon(g2);
        g2.dispose();
    }

}
