/*
 * Draws two concentric filled circles with black one-unit outlines and a small black closed
 * four-point outline at their centre, in an 18-unit square, scaled to the size a Flamingo
 * component requests. drawIcon uses fixed 18-unit coordinates, and paintIcon scales a private copy
 * of the caller's Graphics before calling it. setDimension sets the size that both of them read.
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
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class CircleMarkerIcon implements ResizableIcon {


    public static void drawIcon(Graphics2D g2) {

        Object defaultOutline = null;
        float origAlpha = 1.0f;
        Composite origComposite = g2.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite =
                (AlphaComposite) origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }

        LinkedList<AffineTransform> _affineTransformStack = new LinkedList<AffineTransform>();

        // The circles use the incoming transform directly: the outer one spans 1 to 17 and the
        // inner one 3 to 15, and the inner fill paints over the middle of the outer one.
        Ellipse2D.Double _ellipse = new Ellipse2D.Double(1.0, 0.9999828338623047, 16.0, 16.0);
        g2.setPaint(new Color(16757632));
        g2.fill(_ellipse);
        g2.setPaint(Color.BLACK);
        g2.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g2.draw(_ellipse);
        _ellipse = new Ellipse2D.Double(3.0, 2.8000001907348633, 12.0, 12.0);
        g2.setPaint(new Color(16757632));
        g2.fill(_ellipse);
        g2.setPaint(Color.BLACK);
        g2.draw(_ellipse);

        _affineTransformStack.offer(g2.getTransform());

        // At a scale of about 0.257, vertex (24.259, 13.0) lands near (9.36, 5.90) and vertex
        // (15.0, 36.613) lands near (6.98, 11.98), inside the inner circle. The 1.9445 stroke
        // becomes about 0.5 units and is still black from the circle outlines.
        g2.transform(new AffineTransform(0.2571355f, 0, 0, 0.2571355f, 3.1186469f, 2.561102f));
        GeneralPath _generalPath = new GeneralPath();

        _generalPath.moveTo(24.259, 13.0);
        _generalPath.lineTo(34.445, 36.613);
        _generalPath.lineTo(24.723, 29.205);
        _generalPath.lineTo(15.0, 36.613);
        _generalPath.closePath();
        g2.setStroke(new BasicStroke(1.9445f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g2.draw(_generalPath);

        g2.setTransform(_affineTransformStack.poll());

    }

    public static int getOffsetX() {
        return 0;
    }

    public static int getOffsetY() {
        return 0;
    }

    public static int getDefaultWidth() {
        return 18;
    }

    public static int getDefaultHeight() {
        return 18;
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
        // The smaller ratio keeps the drawing square: at 18 by 36 the ratios are 1.0 and 2.0, so
        // the drawing stays 18 units and the lower half of the clip stays empty.
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);

        drawIcon(g2d);

        g2d.dispose();
    }
}
