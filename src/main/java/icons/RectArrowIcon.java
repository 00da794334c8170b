/*
 * Draws a 50-by-50 icon as a Flamingo ResizableIcon: a gradient-filled box with a translucent
 * highlight and a bar, a dashed line dropping from the box, and a right-pointing chevron on a
 * dashed line that leads to the box's left edge. paint draws these layers in design units,
 * flipping y only inside the gradients' transforms, and leaves its last paint, stroke and
 * composite on the Graphics2D. paintIcon runs paint on an antialiased copy moved to (x, y),
 * clipped to the set size and scaled uniformly, then disposes it; setDimension sets that size.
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
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class RectArrowIcon implements ResizableIcon {
    
    public static void paint(Graphics2D g) {
	Composite composite = g.getComposite();
        float alpha = 1.0f;
        if (composite instanceof AlphaComposite) {
            AlphaComposite alphaComposite = (AlphaComposite) composite;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) alpha = alphaComposite.getAlpha();
        }
        // Drawn before the box so that the box and its outline cover the top end at y 17.105; the
        // line runs on to y 56.957, and paintIcon's clip trims the part past 50.
        Shape shape = new Line2D.Float(48.042F, 17.105F, 48.042F, 56.957F);
        g.setPaint(new Color(65793));
        Stroke stroke = new BasicStroke(3.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0F, (new float[] { 4.0F, 4.0F, 4.0F, 4.0F, 4.0F, 4.0F }), 0.0F);
        g.setStroke(stroke);
        g.draw(shape);
        // The box spans x 31.523 to 64.621 and y 1.198 to 17.979; the part beyond the 50-unit
        // width is clipped.
        shape = new Rectangle2D.Double(31.523000717163086, 1.1979999542236328, 33.097999572753906, 16.7810001373291);
        // This transform negates y before subtracting (843, 1062), so (891.07, -1063.45) maps to
        // (48.07, 1.45) and (891.07, -1079.99) maps to (48.07, 17.99), giving a top-to-bottom
        // blend over the box.
        Paint paint = new LinearGradientPaint(new Point2D.Double(891.0712890625, -1063.4521484375), new Point2D.Double(891.0712890625, -1079.991943359375), new float[] { 0.0F, 1.0F }, new Color[] { new Color(6858715), new Color(4097735) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0F, 0.0F, 0.0F, -1.0F, -843.0F, -1062.0F));
        g.setPaint(paint);
        g.fill(shape);
        g.setPaint(new Color(3108271));
        stroke = new BasicStroke(3.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0F);
        g.setStroke(stroke);
        g.draw(shape);
        // The highlight opacity is 0.4 times the caller's alpha.
        AlphaComposite alphaComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (0.4F * alpha));
        g.setComposite(alphaComposite);
        shape = new Rectangle2D.Double(32.082000732421875, 1.5420000553131104, 31.920000076293945, 15.937999725341797);
        // Through the same flip the highlight blend runs from (64, 13.48) to (30.04, 5.04): white
        // at the lower right, moving to the second colour toward the upper left.
        paint = new LinearGradientPaint(new Point2D.Double(907.0020141601562, -1075.4775390625), new Point2D.Double(873.03759765625, -1067.035400390625), new float[] { 0.0F, 1.0F }, new Color[] { Color.WHITE, new Color(16777215, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0F, 0.0F, 0.0F, -1.0F, -843.0F, -1062.0F));
        g.setPaint(paint);
        g.fill(shape);
        // Going back to the caller's alpha keeps the bar and chevron at full strength; g keeps
        // this SRC_OVER composite after paint returns.
        alphaComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0F * alpha);
        g.setComposite(alphaComposite);
        alpha = alpha * 1.0F;
        // A 2.5-unit-tall bar from x 37.475 to 58.672, just under the box's top edge.
        shape = new Rectangle2D.Double(37.474998474121094, 3.2920000553131104, 21.19700050354004, 2.5);
        g.setPaint(new Color(5988708));
        g.fill(shape);
        alpha = alpha / 1.0F;
        // A closed band bent into a right-pointing chevron: outer tip at (31.062, 8.921), inner
        // notch at (27.63, 8.921), arms reaching back to x 20.008. The tip stops just short of the
        // box's left edge at 31.523.
        GeneralPath chevron = new GeneralPath();
        chevron.moveTo(22.102, 12.134);
        chevron.lineTo(27.63, 8.921);
        chevron.lineTo(22.102, 5.7);
        chevron.lineTo(20.008, 4.483);
        chevron.lineTo(20.008, 2.483);
        chevron.lineTo(25.533, 5.7);
        chevron.lineTo(31.062, 8.921);
        chevron.lineTo(25.533, 12.134);
        chevron.lineTo(20.008, 15.353);
        chevron.lineTo(20.008, 13.356);
        chevron.closePath();
        g.setPaint(new Color(65793));
        g.fill(chevron);
        // Runs leftward from inside the chevron at x 25.264 to x -13.194, and the part left of 0
        // falls outside paintIcon's clip. The line keeps the chevron's paint, but the dash stroke
        // has to be set again because the box outline left a solid one.
        shape = new Line2D.Float(25.264F, 8.918F, -13.194F, 8.918F);
        stroke = new BasicStroke(3.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0F, (new float[] { 4.0F, 4.0F, 4.0F, 4.0F, 4.0F, 4.0F }), 0.0F);
        g.setStroke(stroke);
        g.draw(shape);
    }

    public static int getMinimumWidth() { return 0; }

    public static int getMinimumHeight() { return 0; }

    public static int getDefaultWidth() { return 50; }

    public static int getDefaultHeight() { return 50; }

    int width = RectArrowIcon.getDefaultWidth();

    int height = RectArrowIcon.getDefaultHeight();

    public int getIconHeight() { return height; }

    public int getIconWidth() { return width; }

    public void setDimension(Dimension dimension) {
        width = dimension.width;
        height = dimension.height;
    }

    public void paintIcon(Component component, Graphics graphics, int x, int y) {
        Graphics2D g = (Graphics2D) graphics.create();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.translate(x, y);
        // Example: a 50-by-25 size gives min(1, 0.5) = 0.5, so the drawing shrinks to 25 pixels
        // square at the left of the clip.
        double d = Math.min((double) width / RectArrowIcon.getDefaultWidth(), (double) height / RectArrowIcon.getDefaultHeight());
        g.clipRect(0, 0, width, height);
        g.scale(d, d);
        RectArrowIcon.paint(g);
        g.dispose();
    }
}
