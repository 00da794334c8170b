/*
 * Draws a filled circle with a one-unit black outline and a small black closed four-point outline
 * inside it, in an 18-unit square, and scales that drawing to the size a Flamingo component
 * requests. drawIcon works only in fixed 18-unit coordinates, and paintIcon scales a private copy
 * of the caller's Graphics before calling it. setDimension sets the fields that paintIcon and both
 * getters read.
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

public class BlueCircleIcon implements ResizableIcon {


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

        // Each transform offered here is polled back before the next one is offered, so the list
        // holds one saved transform at a time and works as a save-and-restore slot.
        _affineTransformStack.offer(g2.getTransform());

        // Shifting up by 1034.3622 brings the ellipse's y of 1035.3622 to about 1.0, so the
        // 16-unit circle spans 1 to 17 inside the 18-unit box.
        g2.transform(new AffineTransform(1.0f, 0, 0, 1.0f, 0, -1034.3622f));

        Ellipse2D.Double _ellipse = new Ellipse2D.Double(1.0, 1035.3621826171875, 16.0, 16.0);
        g2.setPaint(new Color(9953635));
        g2.fill(_ellipse);
        g2.setPaint(Color.BLACK);
        g2.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g2.draw(_ellipse);
        g2.setTransform(_affineTransformStack.poll());

        _affineTransformStack.offer(g2.getTransform());

        // At a scale of about 0.313, vertex (24.259, 13.0) lands near (9.13, 5.23) and vertex
        // (34.445, 36.613) lands near (12.31, 12.62), both inside the circle, and the 1.9445
        // stroke shrinks to about 0.61 units.
        g2.transform(new AffineTransform(0.31275436f, 0, 0, 0.31275436f, 1.5382077f, 1.1683576f));
        GeneralPath _generalPath = new GeneralPath();

        _generalPath.moveTo(24.259, 13.0);
        _generalPath.lineTo(34.445, 36.613);
        _generalPath.lineTo(24.723, 29.205);
        _generalPath.lineTo(15.0, 36.613);
        _generalPath.closePath();
        g2.setStroke(new BasicStroke(1.9445f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        // The outline is stroked only, and it is black because the paint set for the circle
        // outline is still current.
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
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);

        drawIcon(g2d);

        g2d.dispose();
    }
}
