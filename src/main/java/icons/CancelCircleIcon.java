/*
 * Draws a filled round badge with a black diagonal cross inside it, from an 18x18 design scaled to
 * the dimension given through setDimension. paintIcon copies the caller's Graphics, scales it
 * uniformly and calls paintCross, which draws the circle under one transform and the cross under
 * two nested ones. Transforms are saved to and taken back from a list between these groups.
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
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class CancelCircleIcon implements ResizableIcon {


    public static void paintCross(Graphics2D g2) {
        LinkedList<Rectangle2D.Double> clipAreaDeque = null;
        float originalAlpha;
        float alpha = 1.0f;
        // inherit the alpha of an existing SRC_OVER composite
        Composite comp = g2.getComposite();
        if (comp instanceof AlphaComposite) {
            AlphaComposite alphaComposite = (AlphaComposite) comp;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                alpha *= alphaComposite.getAlpha();
            }
        }
        originalAlpha = alpha;
        // saved transforms, restored after each transformed group
        LinkedList<AffineTransform> clipDeque = new LinkedList<AffineTransform>();
        clipDeque.offer(g2.getTransform());
        // The design's coordinates sit about 1034 units down; this shift brings the ellipse's top
        // from 1035.36 to about 1.0, so the 16-unit circle spans 1 to 17 inside the 18-unit icon.
        g2.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, -1034.3622f));

        Ellipse2D.Double ellipse = new Ellipse2D.Double(1, 1035.3621826171875, 16, 16);
        // fill ellipse
        g2.setPaint(new Color(0xf2, 0x7d, 0x78));
        g2.fill(ellipse);
        // draw ellipse
        g2.setPaint(Color.BLACK);
        g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g2.draw(ellipse);
    
        // poll takes the oldest saved transform, which here is the one in effect on entry, before
        // the cross gets its own scaling.
        g2.setTransform(clipDeque.poll());
        clipDeque.offer(g2.getTransform());
        // Together with the next transform this scales the cross path by about 0.306 (0.267475
        // times 1.1428572); its centre point (24.496, 24.979) maps to about (9.30, 9.30), next to
        // the circle's centre at (9, 9), and its 24.5-unit width shrinks to about 7.5.
        g2.transform(new AffineTransform(0.267475f, 0f, 0f, 0.26748592f, 1.6227978f, 3.5557973f));

        clipDeque.offer(g2.getTransform());
        g2.transform(new AffineTransform(1.1428572f, 0f, 0f, 1.1428572f, 0.7064996f, -7.072644f));

        GeneralPath generalPath = new GeneralPath();
        generalPath.moveTo(24.496, 29.886);
        generalPath.lineTo(31.855, 37.246);
        generalPath.lineTo(36.764, 32.338);
        generalPath.lineTo(29.402, 24.979);
        generalPath.lineTo(36.762, 17.619);
        generalPath.lineTo(31.855, 12.712);
        generalPath.lineTo(24.496, 20.073);
        generalPath.lineTo(17.135, 12.712);
        generalPath.lineTo(12.229, 17.62);
        generalPath.lineTo(19.588, 24.979);
        generalPath.lineTo(12.229, 32.338);
        generalPath.lineTo(17.134, 37.246);
        generalPath.closePath();
        // fill generalPath
        g2.fill(generalPath);
        g2.setTransform(clipDeque.poll());
        g2.setTransform(clipDeque.poll());

    }
    public static int getMinWidth() {
        return 0;
    }

    public static int getMinHeight() {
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

    public CancelCircleIcon() {
        super();
    }

    public int getIconHeight() {
        return height;
    }

    public int getIconWidth() {
        return width;
    }

    public void setDimension(Dimension dim) {
        this.width = dim.width;
        this.height = dim.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // The copy keeps every transform, hint and clip change, including whatever paintCross
        // leaves set, away from the caller's Graphics; dispose releases it.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // The 18-unit design is scaled by the smaller ratio: a 36x18 dimension gives coef1 2 and
        // coef2 1, so the badge is drawn at 18x18 at the left of a 36x18 clip.
        double coef1 = (double) this.width / (double) getDefaultWidth();
        double coef2 = (double) this.height / (double) getDefaultHeight();
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        paintCross(g2d);
        g2d.dispose();
    }
}
