/*
 * Paints a fixed 18-by-18 vector glyph and exposes it as a resizable Flamingo icon. The glyph is a
 * filled circle with a black outline, a smaller outlined circle inside it, and a black triangle
 * with a smaller fill-colored triangle on top. paintIcon prepares a scaled, clipped copy of the
 * caller's Graphics and passes it to the static paintGlyph, which draws in the 18-unit design
 * space. Width and height start at the default size and change only through setDimension.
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
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.util.LinkedList;
import java.util.List;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class CircleTriangleGlyphIcon implements ResizableIcon {
	
	
    public static void paintGlyph(Graphics2D g) {
        Stroke _old2Stroke = null;
        
        // _effAlpha takes the incoming alpha only when the composite is a SRC_OVER AlphaComposite;
        // otherwise it stays 1.0.
        float _effAlpha = 1.0f;
        Composite _old2Composite = g.getComposite();
        if (_old2Composite instanceof AlphaComposite) {
            AlphaComposite _alphaComp = (AlphaComposite) _old2Composite;
            if (_alphaComp.getRule() == AlphaComposite.SRC_OVER) {
                _effAlpha = _alphaComp.getAlpha();
            }
        }

        float _old2Alpha = _effAlpha;

       LinkedList<AffineTransform> _oldTransformsStack = new LinkedList<AffineTransform>();
       _oldTransformsStack.offer(g.getTransform());
       // Shifts y up by 1034.3622 so the circle declared at y 1035.3622 lands at about y 1.0. With
       // x 1 and size 16 it spans 1 to 17, leaving half a unit for the 1-unit outline inside the
       // 18-unit box.
       g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, -1034.3622F));

        java.awt.geom.Ellipse2D.Double _outerCircle = new java.awt.geom.Ellipse2D.Double(1.0f, 1035.3621826171875f, 16.0f, 16.0f);
        g.setPaint(new Color(0xffb380));
        g.fill(_outerCircle);
        g.setPaint(Color.BLACK);
        g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g.draw(_outerCircle);
       
        // Puts back the transform saved before the shift, so the shapes below use plain design
        // coordinates.
        g.setTransform(_oldTransformsStack.poll());

        java.awt.geom.Ellipse2D.Double _innerCircle = new java.awt.geom.Ellipse2D.Double(3.0f, 3.0f, 12.0f, 12.0f);
        g.setPaint(new Color(0xffb380));
        g.fill(_innerCircle);
        g.setPaint(Color.BLACK);
        // This draw uses the 1-unit stroke set for the outer circle, which is still active.
        g.draw(_innerCircle);
       

        java.awt.geom.GeneralPath _triangle = new java.awt.geom.GeneralPath();
        _triangle.moveTo(6.0f, 11.633f);
        _triangle.lineTo(9.500004f, 5.566334f);
        _triangle.lineTo(13.0f, 11.633f);
        _triangle.closePath();
        // Paint is still black from the outline above, so the triangle is filled black.
        g.fill(_triangle);

        java.awt.geom.GeneralPath _innerTriangle = new java.awt.geom.GeneralPath();
        _innerTriangle.moveTo(6.9915257f, 11.098667f);
        _innerTriangle.lineTo(9.4915285f, 6.7653337f);
        _innerTriangle.lineTo(11.991526f, 11.098667f);
        _innerTriangle.closePath();
        g.setPaint(new Color(0xffb380));
        // This triangle is slightly inset from the black one, so the black shows only as a thin
        // border; at the base, y 11.099 versus 11.633 leaves about half a unit.
        g.fill(_innerTriangle);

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

    int width;
    int height;

    public CircleTriangleGlyphIcon() {
        this.width = getDefaultWidth();
        this.height = getDefaultHeight();
    }

    public int getIconHeight() {
        return this.height;
    }

    public int getIconWidth() {
        return this.width;
    }

    /**
     * Takes the size as given. A zero side makes the scale 0 in paintIcon, so nothing visible is
     * drawn.
     */
    public void setDimension(Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    /**
     * Draws on a copy from g.create(), so the antialiasing, translation, clip and scale never
     * reach the caller's Graphics, and disposes the copy afterwards. The clip is set before
     * scaling, so it is in pixels of the requested size. The smaller axis ratio is used so the
     * glyph keeps its shape: at 36 by 24, coef1 = 2 and coef2 ≈ 1.33, so the glyph fills a
     * 24-pixel square at the left.
     */
    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2d = (Graphics2D)g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        double coef1 = (double)this.width / (double)getDefaultWidth();
        double coef2 = (double)this.height / (double)getDefaultHeight();
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        paintGlyph(g2d);
        g2d.dispose();
    }
}
