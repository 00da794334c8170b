/*
 * Paints a 50-by-50 glyph and exposes it as a resizable Flamingo icon. The glyph is a
 * black-outlined rounded box with a gradient fill and a fading white sheen, holding two
 * overlapping white outlined polygons, each with a small square inside. paintIcon scales and clips
 * a copy of the caller's Graphics and calls the static paintGlyph, which paints in painter's
 * order: each shape covers whatever was drawn before it. Partway through, paintGlyph switches the
 * composite to half the caller's alpha and keeps it there for every later shape. Width and height
 * start at 50 and change only through setDimension.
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
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.LinkedList;
import java.util.List;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class RoundedBoxGlyphIcon implements ResizableIcon {
	
    public static void paintGlyph(Graphics2D g) {
        Stroke _old2Stroke = null;

        // _old2Alpha keeps the incoming alpha when the composite is a SRC_OVER AlphaComposite and
        // 1.0 otherwise; the composite changes below are built from it.
        float _effAlpha = 1.0f;
        Composite _old2Composite = g.getComposite();
        if (_old2Composite instanceof AlphaComposite) {
            AlphaComposite _alphaComp = (AlphaComposite) _old2Composite;
            if (_alphaComp.getRule() == AlphaComposite.SRC_OVER) {
                _effAlpha = _alphaComp.getAlpha();
            }
        }

        float _old2Alpha = _effAlpha;

        List<Stroke> _oldStrokesStack = new LinkedList<Stroke>();

        // A rounded rectangle from x 1.354 to 48.645 and y 8.566 to 41.434. Each corner curve
        // spans 9 units, e.g. from (1.354, 32.434) to (10.354, 41.434).
        java.awt.geom.GeneralPath _outline = new java.awt.geom.GeneralPath();
        _outline.moveTo(1.354f, 32.434f);
        _outline.curveTo(1.354f, 37.405f, 5.383f, 41.434f, 10.354f, 41.434f);
        _outline.lineTo(39.645f, 41.434f);
        _outline.curveTo(44.617f, 41.434f, 48.645f, 37.405f, 48.645f, 32.434f);
        _outline.lineTo(48.645f, 17.566f);
        _outline.curveTo(48.645f, 12.594999f, 44.617f, 8.566f, 39.645f, 8.566f);
        _outline.lineTo(10.354f, 8.566f);
        _outline.curveTo(5.383f, 8.566f, 1.3540001f, 12.594999f, 1.3540001f, 17.566f);
        _outline.lineTo(1.3540001f, 32.434f);
        _outline.closePath();
        g.setPaint(new Color(0xa0a0a0));
        // This grey fill covers the same outline as the two gradient fills that follow, so it
        // shows only where those paints are not opaque.
        g.fill(_outline);


        java.awt.geom.GeneralPath _outline2 = new java.awt.geom.GeneralPath();
        _outline2.moveTo(1.354f, 32.434f);
        _outline2.curveTo(1.354f, 37.405f, 5.383f, 41.434f, 10.354f, 41.434f);
        _outline2.lineTo(39.645f, 41.434f);
        _outline2.curveTo(44.617f, 41.434f, 48.645f, 37.405f, 48.645f, 32.434f);
        _outline2.lineTo(48.645f, 17.566f);
        _outline2.curveTo(48.645f, 12.594999f, 44.617f, 8.566f, 39.645f, 8.566f);
        _outline2.lineTo(10.354f, 8.566f);
        _outline2.curveTo(5.383f, 8.566f, 1.3540001f, 12.594999f, 1.3540001f, 17.566f);
        _outline2.lineTo(1.3540001f, 32.434f);
        _outline2.closePath();
        // The gradient's transform translates by (-1124, -1484). So the points (1170.17, 1521.09)
        // and (1128.18, 1497.11) land at about (46.17, 37.09) and (4.18, 13.11), and the color
        // runs diagonally across the box.
        g.setPaint(new LinearGradientPaint(new Point2D.Double(1170.1728515625, 1521.08984375), new Point2D.Double(1128.17529296875, 1497.10986328125), new float[]{0.0f, 1.0f}, new Color[]{new Color(0xd0d86e), new Color(0xf3e99d)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -1124.0f, -1484.0f)));
        g.fill(_outline2);
        g.setPaint(Color.BLACK);
        // Draws a 3-unit outline. Half of it falls outside the path, so the box edge reaches about
        // x 48.645 + 1.5 ≈ 50.1; the right and bottom can be cut by the clip in paintIcon.
        g.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g.draw(_outline2);

        java.awt.geom.GeneralPath _outline3 = new java.awt.geom.GeneralPath();
        _outline3.moveTo(1.354f, 32.434f);
        _outline3.curveTo(1.354f, 37.405f, 5.383f, 41.434f, 10.354f, 41.434f);
        _outline3.lineTo(39.645f, 41.434f);
        _outline3.curveTo(44.617f, 41.434f, 48.645f, 37.405f, 48.645f, 32.434f);
        _outline3.lineTo(48.645f, 17.566f);
        _outline3.curveTo(48.645f, 12.594999f, 44.617f, 8.566f, 39.645f, 8.566f);
        _outline3.lineTo(10.354f, 8.566f);
        _outline3.curveTo(5.383f, 8.566f, 1.3540001f, 12.594999f, 1.3540001f, 17.566f);
        _outline3.lineTo(1.3540001f, 32.434f);
        _outline3.closePath();
        // This third copy of the outline uses an untransformed horizontal gradient from x 1.3545
        // to 48.6455 at y 25. It is filled over the same area, so it is the box fill that ends up
        // visible.
        g.setPaint(new LinearGradientPaint(new Point2D.Double(1.3545000553131104, 25.0), new Point2D.Double(48.64550018310547, 25.0), new float[]{0.0f, 1.0f}, new Color[]{new Color(0xd0d86e), new Color(0xf3e99d)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform()));
        g.fill(_outline3);
        g.setPaint(Color.BLACK);
        // The 3-unit stroke set above is still active, so this outline matches the previous one.
        g.draw(_outline3);

        _effAlpha = _old2Alpha * 0.5f;
        // Sets SRC_OVER at half the incoming alpha, e.g. 0.5 for an opaque caller.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, _effAlpha));

        _effAlpha = _old2Alpha * 0.5f;
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, _effAlpha));

        // Only the variable is reset to full alpha; the composite stays at half. The sheen, both
        // polygons and both squares are therefore drawn at half the incoming alpha.
        _effAlpha = _old2Alpha * 1.0f;

        java.awt.geom.GeneralPath _shine = new java.awt.geom.GeneralPath();
        _shine.moveTo(3.343f, 31.059f);
        _shine.curveTo(3.343f, 36.03f, 7.3719997f, 40.059f, 12.343f, 40.059f);
        _shine.lineTo(37.656998f, 40.059f);
        _shine.curveTo(42.628f, 40.059f, 46.656998f, 36.03f, 46.656998f, 31.058998f);
        _shine.lineTo(46.656998f, 18.941f);
        _shine.curveTo(46.656998f, 13.969999f, 42.628f, 9.941f, 37.656998f, 9.941f);
        _shine.lineTo(12.343f, 9.941f);
        _shine.curveTo(7.372f, 9.941f, 3.3430004f, 13.969999f, 3.3430004f, 18.941f);
        _shine.lineTo(3.3430004f, 31.059f);
        _shine.closePath();
        // The sheen path is inset about 2 units from the box. Its gradient, shifted by (-1124,
        // -1484), runs horizontally from x ≈ 3.34 to 46.66 at y 25. It goes from opaque white to
        // new Color(0xffffff, true), whose zero alpha byte makes it fully transparent, so the
        // sheen fades out toward the right.
        g.setPaint(new LinearGradientPaint(new Point2D.Double(1127.3427734375, 1509.0), new Point2D.Double(1170.6572265625, 1509.0), new float[]{0.0f, 1.0f}, new Color[]{Color.WHITE, new Color(0xffffff, true)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -1124.0f, -1484.0f)));
        g.fill(_shine);


        _effAlpha = _old2Alpha * 0.5f;
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, _effAlpha));

        _effAlpha = _old2Alpha * 0.5f;
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, _effAlpha));

        _effAlpha = _old2Alpha * 1.0f;

        // A closed polygon of axis-aligned segments spanning x 12.374 to 28.952 and y 14.061 to
        // 30.781. Some consecutive points repeat, which adds zero-length segments.
        java.awt.geom.GeneralPath _icon = new java.awt.geom.GeneralPath();
        _icon.moveTo(28.952f, 23.502f);
        _icon.lineTo(28.952f, 21.213f);
        _icon.lineTo(24.196f, 21.213f);
        _icon.lineTo(24.196f, 21.124f);
        _icon.lineTo(24.213f, 21.124f);
        _icon.lineTo(24.213f, 20.086f);
        _icon.lineTo(25.546f, 20.086f);
        _icon.lineTo(25.546f, 17.366f);
        _icon.lineTo(22.822f, 17.366f);
        _icon.lineTo(22.822f, 18.637f);
        _icon.lineTo(21.727f, 18.637f);
        _icon.lineTo(21.727f, 14.061f);
        _icon.lineTo(19.438f, 14.061f);
        _icon.lineTo(19.438f, 18.637f);
        _icon.lineTo(18.408f, 18.637f);
        _icon.lineTo(18.408f, 17.366f);
        _icon.lineTo(15.685f, 17.366f);
        _icon.lineTo(15.685f, 20.086f);
        _icon.lineTo(16.952f, 20.086f);
        _icon.lineTo(16.952f, 21.124f);
        _icon.lineTo(16.952f, 21.124f);
        _icon.lineTo(16.952f, 21.213f);
        _icon.lineTo(12.374f, 21.213f);
        _icon.lineTo(12.374f, 23.502f);
        _icon.lineTo(16.952f, 23.502f);
        _icon.lineTo(16.952f, 23.612f);
        _icon.lineTo(16.952f, 23.612f);
        _icon.lineTo(16.952f, 24.6f);
        _icon.lineTo(15.685f, 24.6f);
        _icon.lineTo(15.685f, 27.322f);
        _icon.lineTo(18.408f, 27.322f);
        _icon.lineTo(18.408f, 26.097f);
        _icon.lineTo(19.438f, 26.097f);
        _icon.lineTo(19.438f, 30.781f);
        _icon.lineTo(21.727f, 30.781f);
        _icon.lineTo(21.727f, 26.097f);
        _icon.lineTo(22.822f, 26.097f);
        _icon.lineTo(22.822f, 27.322f);
        _icon.lineTo(25.546f, 27.322f);
        _icon.lineTo(25.546f, 24.6f);
        _icon.lineTo(24.213f, 24.6f);
        _icon.lineTo(24.213f, 23.612f);
        _icon.lineTo(24.196f, 23.612f);
        _icon.lineTo(24.196f, 23.502f);
        _icon.closePath();
        g.setPaint(Color.WHITE);
        g.fill(_icon);
        g.setPaint(Color.BLACK);
        // Sets the stroke back from 3 to 1 unit for the polygons and squares.
        g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g.draw(_icon);

        // A white square about 2.2 units wide at (19.547, 21.337), inside the first polygon's
        // middle band (y 21.213 to 23.502).
        java.awt.geom.Rectangle2D.Double _rect = new java.awt.geom.Rectangle2D.Double(19.547000885009766f, 21.336999893188477f, 2.2070000171661377f, 2.2079999446868896f);
        g.setPaint(Color.WHITE);
        g.fill(_rect);
        g.setPaint(Color.BLACK);
        g.draw(_rect);

        // The composite is still at half alpha, so this assignment does not change how the second
        // polygon is painted.
        _effAlpha = _old2Alpha * 1.0f;

        // The second polygon has the same layout at a larger size, spanning x 17.645 to 37.626 and
        // y 15.79 to 35.94. Drawn later, it lies over the first polygon's right part, but at half
        // alpha the first still shows through.
        java.awt.geom.GeneralPath _icon2 = new java.awt.geom.GeneralPath();
        _icon2.moveTo(37.626f, 27.17f);
        _icon2.lineTo(37.626f, 24.413f);
        _icon2.lineTo(31.893f, 24.413f);
        _icon2.lineTo(31.893f, 24.302f);
        _icon2.lineTo(31.913f, 24.302f);
        _icon2.lineTo(31.913f, 23.056f);
        _icon2.lineTo(33.518f, 23.056f);
        _icon2.lineTo(33.518f, 19.773f);
        _icon2.lineTo(30.239f, 19.773f);
        _icon2.lineTo(30.239f, 21.306f);
        _icon2.lineTo(28.915f, 21.306f);
        _icon2.lineTo(28.915f, 15.79f);
        _icon2.lineTo(26.159f, 15.79f);
        _icon2.lineTo(26.159f, 21.306f);
        _icon2.lineTo(24.915f, 21.306f);
        _icon2.lineTo(24.915f, 19.773f);
        _icon2.lineTo(21.638f, 19.773f);
        _icon2.lineTo(21.638f, 23.056f);
        _icon2.lineTo(23.164f, 23.056f);
        _icon2.lineTo(23.164f, 24.302f);
        _icon2.lineTo(23.164f, 24.302f);
        _icon2.lineTo(23.164f, 24.413f);
        _icon2.lineTo(17.645f, 24.413f);
        _icon2.lineTo(17.645f, 27.17f);
        _icon2.lineTo(23.164f, 27.17f);
        _icon2.lineTo(23.164f, 27.299f);
        _icon2.lineTo(23.164f, 27.299f);
        _icon2.lineTo(23.164f, 28.492f);
        _icon2.lineTo(21.638f, 28.492f);
        _icon2.lineTo(21.638f, 31.772f);
        _icon2.lineTo(24.915f, 31.772f);
        _icon2.lineTo(24.915f, 30.295f);
        _icon2.lineTo(26.159f, 30.295f);
        _icon2.lineTo(26.159f, 35.94f);
        _icon2.lineTo(28.915f, 35.94f);
        _icon2.lineTo(28.915f, 30.295f);
        _icon2.lineTo(30.239f, 30.295f);
        _icon2.lineTo(30.239f, 31.772f);
        _icon2.lineTo(33.518f, 31.772f);
        _icon2.lineTo(33.518f, 28.492f);
        _icon2.lineTo(31.913f, 28.492f);
        _icon2.lineTo(31.913f, 27.299f);
        _icon2.lineTo(31.893f, 27.299f);
        _icon2.lineTo(31.893f, 27.17f);
        _icon2.closePath();
        g.setPaint(Color.WHITE);
        g.fill(_icon2);
        g.setPaint(Color.BLACK);
        g.draw(_icon2);

        // A square 2.66 units wide at (26.292, 24.561), inside the second polygon's middle band (y
        // 24.413 to 27.17).
        java.awt.geom.Rectangle2D.Double _rect2 = new java.awt.geom.Rectangle2D.Double(26.29199981689453f, 24.56100082397461f, 2.6600000858306885f, 2.6600000858306885f);
        g.setPaint(Color.WHITE);
        g.fill(_rect2);
        g.setPaint(Color.BLACK);
        g.draw(_rect2);

    }

    public static int getOffsetX() {
        return 0;
    }

    public static int getOffsetY() {
        return 0;
    }

    /**
     * The 50-unit design size that paintIcon divides by to get the scale.
     */
    public static int getDefaultWidth() {
        return 50;
    }

    public static int getDefaultHeight() {
        return 50;
    }

    int width;
    int height;

    public RoundedBoxGlyphIcon() {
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
     * The size is taken as given. For example, 25 by 25 gives a scale of 0.5, so the 3-unit box
     * outline draws 1.5 pixels wide.
     */
    public void setDimension(Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    /**
     * Works on a disposable copy of g, so the caller never sees the changed stroke, paint,
     * composite or transform. The scale is min(width, height) / 50, and the clip is applied before
     * scaling, in requested pixels. At 100 by 60 the ratios are 2 and 1.2, so the glyph is drawn
     * 60 pixels square at the left.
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
