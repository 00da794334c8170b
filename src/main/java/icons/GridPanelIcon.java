/*
 * Draws a rounded yellow-green panel with a small black-ruled table on top, from a 50x50 design
 * scaled to the dimension given through setDimension. paintIcon hands a scaled copy of the
 * caller's Graphics to paintGrid, which paints in layers from the bottom: a flat gray shape, two
 * gradient fills of that shape each with a thick black outline, a faint white sheen, then the
 * table. The alpha of the caller's SRC_OVER composite is read once on entry and scales the sheen;
 * the table returns to that inherited alpha.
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
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class GridPanelIcon implements ResizableIcon {


    public static void paintGrid(Graphics2D g2) {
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
        clipAreaDeque = new LinkedList<Rectangle2D.Double>();
        // The same rounded rectangle, x 1.354 to 48.645 and y 8.566 to 41.434 with corners of
        // about 9 units, is built three times; each copy is filled over the one before, and the
        // later two are also outlined.
        GeneralPath generalPath = new GeneralPath();
        generalPath.moveTo(1.354, 32.434);
        generalPath.curveTo(1.354, 37.405, 5.383, 41.434, 10.354, 41.434);
        generalPath.lineTo(39.645, 41.434);
        generalPath.curveTo(44.618, 41.434, 48.645, 37.405, 48.645, 32.434);
        generalPath.lineTo(48.645, 17.566);
        generalPath.curveTo(48.645, 12.594999, 44.618, 8.566, 39.645, 8.566);
        generalPath.lineTo(10.354, 8.566);
        generalPath.curveTo(5.383, 8.566, 1.3540001, 12.594999, 1.3540001, 17.566);
        generalPath.lineTo(1.3540001, 32.434);
        generalPath.closePath();
        // fill generalPath
        g2.setPaint(new Color(0xa0, 0xa0, 0xa0));
        g2.fill(generalPath);
        generalPath = new GeneralPath();
        generalPath.moveTo(1.354, 32.434);
        generalPath.curveTo(1.354, 37.405, 5.383, 41.434, 10.354, 41.434);
        generalPath.lineTo(39.645, 41.434);
        generalPath.curveTo(44.618, 41.434, 48.645, 37.405, 48.645, 32.434);
        generalPath.lineTo(48.645, 17.566);
        generalPath.curveTo(48.645, 12.594999, 44.618, 8.566, 39.645, 8.566);
        generalPath.lineTo(10.354, 8.566);
        generalPath.curveTo(5.383, 8.566, 1.3540001, 12.594999, 1.3540001, 17.566);
        generalPath.lineTo(1.3540001, 32.434);
        generalPath.closePath();
        // fill generalPath
        g2.setPaint(new LinearGradientPaint(
                new Point2D.Double(1467.173828125, -1858.08984375), new Point2D.Double(1425.175048828125, -1834.109130859375),
                new float[] { 0f, 1f },
                new Color[] { new Color(0xd0, 0xd8, 0x6e), new Color(0xf3, 0xe9, 0x9d) },
                MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1,0,0,-1,-1421,-1821)));
        g2.fill(generalPath);
        // draw generalPath
        g2.setPaint(Color.BLACK);
        // This 3-unit stroke also outlines the next copy of the shape; the table later narrows it
        // to 1.
        g2.setStroke(new BasicStroke(3, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g2.draw(generalPath);
        generalPath = new GeneralPath();
        generalPath.moveTo(1.354, 32.434);
        generalPath.curveTo(1.354, 37.405, 5.383, 41.434, 10.354, 41.434);
        generalPath.lineTo(39.645, 41.434);
        generalPath.curveTo(44.618, 41.434, 48.645, 37.405, 48.645, 32.434);
        generalPath.lineTo(48.645, 17.566);
        generalPath.curveTo(48.645, 12.594999, 44.618, 8.566, 39.645, 8.566);
        generalPath.lineTo(10.354, 8.566);
        generalPath.curveTo(5.383, 8.566, 1.3540001, 12.594999, 1.3540001, 17.566);
        generalPath.lineTo(1.3540001, 32.434);
        generalPath.closePath();
        // fill generalPath
        g2.setPaint(new LinearGradientPaint(
                new Point2D.Double(298.3544921875, -362), new Point2D.Double(345.6455078125, -362),
                new float[] { 0f, 1f },
                new Color[] { new Color(0xd0, 0xd8, 0x6e), new Color(0xf3, 0xe9, 0x9d) },
                MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1,0,0,-1,-297,-337)));
        g2.fill(generalPath);
        // draw generalPath
        g2.setPaint(Color.BLACK);
        g2.draw(generalPath);
        // alpha still equals originalAlpha here, so this composite and the one set after the
        // update both come to half the inherited alpha: a caller's SRC_OVER at 0.8 makes the sheen
        // 0.4, and any other composite counts as 1.0 and gives 0.5.
        g2.setComposite(AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, ((0.5f) * (originalAlpha))));
        float opacity = 0.5f;
        alpha *= opacity;
        generalPath = null;
        g2.setComposite(AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, ((1.0f) * (alpha))));
        // The smaller inner shape, x 3.343 to 46.657, is filled with white fading to fully
        // transparent from left to right; its gradient maps to (3.34, 25) through (46.66, 25),
        // matching the shape's width.
        generalPath = new GeneralPath();
        generalPath.moveTo(3.343, 31.059);
        generalPath.curveTo(3.343, 36.03, 7.3719997, 40.059, 12.343, 40.059);
        generalPath.lineTo(37.656998, 40.059);
        generalPath.curveTo(42.628, 40.059, 46.656998, 36.03, 46.656998, 31.058998);
        generalPath.lineTo(46.656998, 18.941);
        generalPath.curveTo(46.656998, 13.969999, 42.628, 9.941, 37.656998, 9.941);
        generalPath.lineTo(12.343, 9.941);
        generalPath.curveTo(7.372, 9.941, 3.3430004, 13.969999, 3.3430004, 18.941);
        generalPath.lineTo(3.3430004, 31.059);
        generalPath.closePath();
        // fill generalPath
        g2.setPaint(new LinearGradientPaint(
                new Point2D.Double(1424.3427734375, -1846), new Point2D.Double(1467.6572265625, -1846),
                new float[] { 0f, 1f },
                new Color[] { Color.WHITE, new Color(Color.WHITE.getRed(), Color.WHITE.getGreen(), Color.WHITE.getBlue(), 0) },
                MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1,0,0,-1,-1421,-1821)));
        g2.fill(generalPath);
        // alpha returns to originalAlpha, and the composite on g2 with it, so the table parts
        // below are drawn at the inherited alpha.
        alpha /= opacity;
        g2.setComposite(AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, ((1.0f) * (alpha))));
        // This thin light-gray strip lies across the bottom edge of the table and is filled before
        // it, so the table's outline is drawn over it.
        Rectangle2D.Double rect = new Rectangle2D.Double(12.951000213623047, 30.847999572753906, 22.917999267578125, 0.9549999833106995);
        // fill rect
        g2.setPaint(Color.LIGHT_GRAY);
        g2.fill(rect);
        rect = new Rectangle2D.Double(13.369999885559082, 15.826000213623047, 22.02199935913086, 15.277000427246094);
        // draw rect
        g2.setPaint(Color.BLACK);
        g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g2.draw(rect);
        // The table outline spans x 13.37 to 35.39 and y 15.83 to 31.10 and is split into three
        // rows about 4.61 tall: a gray header, then two white rows, each filled and then outlined
        // in black with the 1-unit stroke.
        rect = new Rectangle2D.Double(13.369999885559082, 15.826000213623047, 22.02199935913086, 4.611000061035156);
        // fill rect
        g2.setPaint(new Color(0xa0, 0xa0, 0xa0));
        g2.fill(rect);
        // draw rect
        g2.setPaint(Color.BLACK);
        g2.draw(rect);
        rect = new Rectangle2D.Double(13.369999885559082, 21.15999984741211, 22.02199935913086, 4.611000061035156);
        // fill rect
        g2.setPaint(Color.WHITE);
        g2.fill(rect);
        // draw rect
        g2.setPaint(Color.BLACK);
        g2.draw(rect);
        rect = new Rectangle2D.Double(13.369999885559082, 26.097999572753906, 22.02199935913086, 4.609000205993652);
        // fill rect
        g2.setPaint(Color.WHITE);
        g2.fill(rect);
        // draw rect
        g2.setPaint(Color.BLACK);
        g2.draw(rect);
        // The thin vertical divider at x 17.96 runs from just inside the header down through both
        // white rows and is filled with the black still set from the last outline.
        rect = new Rectangle2D.Double(17.964000701904297, 20.381999969482422, 0.9549999833106995, 10.324999809265137);
        // fill rect
        g2.fill(rect);
    }
    public static int getMinWidth() {
        return 0;
    }

    public static int getMinHeight() {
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

    public GridPanelIcon() {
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
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // The smaller ratio wins so the panel keeps its shape: a 25x40 dimension gives coef1 0.5
        // and coef2 0.8, so the 50-unit design is painted at 25x25.
        double coef1 = (double) this.width / (double) getDefaultWidth();
        double coef2 = (double) this.height / (double) getDefaultHeight();
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        paintGrid(g2d);
        g2d.dispose();
    }
}
