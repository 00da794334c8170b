/*
 * Paints an 18-by-18 glyph of a filled, black-outlined circle with a solid black triangle inside
 * it, and exposes it as a resizable Flamingo icon. paintIcon scales and clips a copy of the
 * caller's Graphics and calls the static paintGlyph. paintGlyph draws in two coordinate frames,
 * one for the circle and one for the triangle, each pushed and popped on a small transform list.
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

public class CircleUpArrowIcon implements ResizableIcon {
	
    public static void paintGlyph(Graphics2D g) {
        Stroke _old2Stroke = null;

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
       // The y shift of -1034.3622 moves the circle declared at y 1035.3622 to about y 1.0, so it
       // spans 1 to 17 in both axes.
       g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, -1034.3622F));

        java.awt.geom.Ellipse2D.Double _circle = new java.awt.geom.Ellipse2D.Double(1.0f, 1035.3621826171875f, 16.0f, 16.0f);
        g.setPaint(new Color(0xf27d78));
        g.fill(_circle);
        g.setPaint(Color.BLACK);
        g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g.draw(_circle);
       
        g.setTransform(_oldTransformsStack.poll());
        // The transform is restored and saved again before a scale of 0.36641967 plus an offset of
        // (0.603, 0.337) is applied. This maps the triangle's larger source coordinates into the
        // 18-unit box.
        _oldTransformsStack.offer(g.getTransform());
        g.transform(new AffineTransform(0.36641967f, 0.0f, 0.0f, 0.36641967f, 0.602964f, 0.33692294f));

        java.awt.geom.GeneralPath _arrow = new java.awt.geom.GeneralPath();
        // Traced through the scale: the apex (24.301, 13) lands near (9.51, 5.10), and the base
        // corners (12, 34.264) and (36.562, 34.285) land near (5.00, 12.89) and (14.00, 12.90).
        _arrow.moveTo(12.0f, 34.264f);
        _arrow.lineTo(24.301f, 13.0f);
        _arrow.lineTo(36.562f, 34.285f);
        _arrow.closePath();
        // Paint is still black from the circle outline, so the triangle is filled solid black.
        g.fill(_arrow);
   
   
        // Restores the frame saved before scaling. The stroke and paint stay changed, but
        // paintIcon passes a disposable copy.
        g.setTransform(_oldTransformsStack.poll());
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

    public CircleUpArrowIcon() {
        this.width = getDefaultWidth();
        this.height = getDefaultHeight();
    }

    public int getIconHeight() {
        return this.height;
    }

    public int getIconWidth() {
        return this.width;
    }

    public void setDimension(Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2d = (Graphics2D)g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        double coef1 = (double)this.width / (double)getDefaultWidth();
        double coef2 = (double)this.height / (double)getDefaultHeight();
        // Uses the smaller axis ratio so the glyph keeps its aspect; for example, at 54 by 90 the
        // ratios are 3 and 5, so the glyph is drawn 54 pixels square.
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        paintGlyph(g2d);
        g2d.dispose();
    }
}
