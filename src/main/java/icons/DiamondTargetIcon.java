/*
 * Draws, in a 50-unit square, a gradient-filled diamond with a thick black outline over a
 * solid-filled copy set slightly lower. On top go a partly transparent gradient over a smaller
 * inner diamond and two thin concentric circles at the centre, all scaled to the size a Flamingo
 * component requests. drawIcon layers these shapes in order and makes its transparencies relative
 * to any alpha already on the caller's Graphics. paintIcon scales a private copy of that Graphics
 * and calls drawIcon, and setDimension sets the size both of them use.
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
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class DiamondTargetIcon implements ResizableIcon {


    public static void drawIcon(Graphics2D g2) {

        Object defaultOutline = null;
        float origAlpha = 1.0f;
        // origAlpha takes the alpha of a SRC_OVER AlphaComposite on the incoming Graphics; any
        // other composite leaves it at 1.0.
        Composite origComposite = g2.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite =
                (AlphaComposite) origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }

        LinkedList<AffineTransform> _affineTransformStack = new LinkedList<AffineTransform>();

        _affineTransformStack.offer(g2.getTransform());

        // A rotation by 225 degrees (factors of 0.7071, no scaling) plus a shift turns the 30.634
        // square into a diamond centred near (23.68, 25.76). That is about 1.5 below the same-size
        // outlined diamond drawn next.
        g2.transform(new AffineTransform(-0.7071f, -0.7071f, 0.7071f, -0.7071f, 22.2093f, 60.7108f));
        Rectangle2D.Double _rect = new Rectangle2D.Double(8.362000465393066, 10.439000129699707, 30.634000778198242, 30.634000778198242);
        g2.setPaint(new Color(10526880));
        g2.fill(_rect);
        g2.setTransform(_affineTransformStack.poll());

        GeneralPath _generalPath = new GeneralPath();

        _generalPath.moveTo(23.677, 45.906);
        _generalPath.lineTo(2.015, 24.245);
        _generalPath.lineTo(23.677, 2.583);
        _generalPath.lineTo(45.34, 24.245);
        _generalPath.closePath();
        // The transform maps the gradient endpoints to about (23.68, 45.78) and (23.68, 2.46), so
        // the gradient runs from the bottom vertex to the top one.
        g2.setPaint(new LinearGradientPaint(new Point2D.Double(1412.931640625, -135.22610473632812), new Point2D.Double(1382.297119140625, -104.59149932861328), new float[] {0.0f, 1.0f}, new Color[] {new Color(14648872), new Color(16159788)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.7071f, 0.7071f, 0.7071f, -0.7071f, -879.7876f, -1048.919f)));
        g2.fill(_generalPath);
        g2.setPaint(Color.BLACK);
        g2.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g2.draw(_generalPath);

        // For example, an incoming alpha of 0.5 gives this layer an alpha of 0.2.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.4f * origAlpha));
        _generalPath = new GeneralPath();

        _generalPath.moveTo(23.677, 44.418);
        _generalPath.lineTo(3.4, 24.14);
        _generalPath.lineTo(23.677, 3.862);
        _generalPath.lineTo(43.955, 24.14);
        _generalPath.closePath();
        // The endpoints map to about (13.32, 13.79) and (33.86, 34.32), which gives a diagonal
        // from upper left to lower right over the inner diamond.
        g2.setPaint(new LinearGradientPaint(new Point2D.Double(876.32421875, -1096.7861328125), new Point2D.Double(896.8599243164062, -1117.3218994140625), new float[] {0.0f, 1.0f}, new Color[] {Color.WHITE, new Color(16777215, true)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0, 0, -1.0f, -863.0f, -1083.0f)));
        g2.fill(_generalPath);

        // This restores the caller's alpha for the circles. The rule is now SRC_OVER even if the
        // caller used another rule, and only the copy made in paintIcon sees that change.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

        // Both circles are centred at about (23.68, 24.24), the diamond's middle, and are only
        // stroked, using the black paint that is still set.
        Ellipse2D.Double _ellipse = new Ellipse2D.Double(12.277999877929688, 12.843999862670898, 22.799999237060547, 22.799999237060547);
        g2.setPaint(Color.BLACK);
        g2.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g2.draw(_ellipse);
        _ellipse = new Ellipse2D.Double(14.084999084472656, 14.650999069213867, 19.18600082397461, 19.18600082397461);
        g2.draw(_ellipse);

    }

    public static int getOffsetX() {
        return 0;
    }

    public static int getOffsetY() {
        return 0;
    }

    public static int getDefaultWidth() {
        return 50;
    }

    public static int getDefaultHeight() {
        return 50;
    }

    int width = getDefaultWidth();
    int height = getDefaultHeight();

    @Override
    public int getIconHeight() {
        return height;
    }

    @Override
    public int getIconWidth() {
        return width;
    }

    public void setDimension(Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    @Override
    public void paintIcon(Component component, Graphics g, int x, int y) {
        Graphics2D g2d = (Graphics2D) g.create();

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);

        double coef1 = (double) this.width / getDefaultWidth();
        double coef2 = (double) this.height / getDefaultHeight();
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);

        drawIcon(g2d);

        g2d.dispose();
    }
}
