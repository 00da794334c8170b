package icons;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

import javax.swing.SwingUtilities;

public class WidgetFramePainter
{
    public static final int SHADOW_SIZE = 2;
    public static final int BORDER_SIZE = 2;
    private static final int TEXT_GAP = 1;

    /**
     * Font size is 45% of the base width: 20 gives 9.0.
     */
    public static float scaleFont(double basewidth) {
        return (float)(basewidth * 0.45f);
    }

    public static double measureTextWidth(double basewidth, Font font, Graphics2D g2d, String width) {
        FontMetrics fm = g2d.getFontMetrics(font.deriveFont(scaleFont(basewidth)));
        // 16 px of padding around the text: a 40 px string measures 56.
        return 6 + fm.stringWidth(width) + 5 * 2;
    }

    /**
     * Parameters act as left (shape), top (zoom), right (color) and bottom (rect2); basewidth sets
     * the font size.
     */
    protected final void drawCenteredText(Graphics2D g2d, String width, double basewidth, double shape, double zoom, double color, double rect2, Color font) {
        if (width != null && width.length() > 0) {
            Font oldFont = g2d.getFont();
            if (oldFont != null) {
                try {
                    Font newFont = oldFont.deriveFont(scaleFont(basewidth));
                    g2d.setFont(newFont);
                    g2d.setPaint(font);
                    double rightMiddle = color - shape;
                    double offset = rect2 - zoom;
                    FontMetrics fm = g2d.getFontMetrics(newFont);
                    // Clipped to the box width before the centring offset is computed.
                    width = PaintUtils.clipText(width, rightMiddle, fm);
                    double leftOffset = shape + rightMiddle / 2.0 - fm.stringWidth(width) / 2.0;
                    double topOffset = zoom + offset / 2.0 + fm.getHeight() / 2.0 - (double)fm.getDescent();
                    g2d.drawString(width, (int)leftOffset, (int)topOffset);
                } finally {
                    // Only the font is restored here; the paint set above stays on g2d.
                    g2d.setFont(oldFont);
                }
            }
        }
    }

    /**
     * The font is sized from the unzoomed base (shape / zoom) and the width scaled back up: shape
     * 20 and zoom 2 use a 4.5 font, then double the width.
     */
    protected final double measureText(Graphics oldWidth, Font basewidth, String width, double shape, double zoom) {
        if (width != null && width.length() > 0) {
            FontMetrics fm = oldWidth.getFontMetrics(basewidth.deriveFont(WidgetFramePainter.scaleFont(shape / zoom)));
            return (double)SwingUtilities.computeStringWidth(fm, width) * zoom;
        }
        return 0.0;
    }

    public void paintFrame(Graphics2D g2d, double rect2, double shapeWidth, Color rightMiddle, Color offset, Color shapeWidth2) {
        // Draws with its origin at (0, 0).
        this.paintBody(g2d, rect2, shapeWidth, 0.0, 0.0, rightMiddle, offset, shapeWidth2);
    }

    /**
     * x and y act as the frame's width and height; width and height act as its origin.
     */
    public void paintBody(Graphics2D g2d, double x, double y, double width, double height, Color rect2, Color shapeWidth, Color bottom) {
        Paint oldPaint = g2d.getPaint();
        Stroke oldStroke = g2d.getStroke();
        try {
            Rectangle2D rect = new Rectangle2D.Double();
            this.setRectAt(x, y, rect, width, height);
            PaintUtils.paintBox(g2d, rect, 2.0, rect2, bottom);
            g2d.setPaint(shapeWidth);
            float sizeDelta = 2.0f + 1.0f;
            // Inset by 3 on each side (border 2 plus gap 1): a 100x60 frame at the origin gives
            // (3, 3, 94, 54).
            rect.setRect(width + (double)sizeDelta, height + (double)sizeDelta, x - (double)(sizeDelta * 2.0f), y - (double)(sizeDelta * 2.0f));
            double left = rect.getX();
            double top = rect.getY();
            double right = rect.getX() + rect.getWidth();
            double bottom2 = rect.getY() + rect.getHeight();
            g2d.fill(rect);
            // Hooks get the inner edges as left, top, right, bottom, not a size.
            this.paintBackground(g2d, left, top, right, bottom2);
            g2d.setPaint(new Color(96, 96, 96));
            this.paintContent(g2d, x, y, left, top, right, bottom2, rect);
        } finally {
            g2d.setPaint(oldPaint);
            g2d.setStroke(oldStroke);
        }
    }

    public double computeWidth(Graphics g, double width, double basewidth) {
        // Subclass extra width plus 8 base units.
        return this.computeExtra(g, width, basewidth) + 8.0 * basewidth;
    }

    protected void paintBackground(Graphics2D g, double x, double y, double width, double height) {
    }

    /**
     * width and height act as a right edge and a y coordinate: a 1 px line from x to width at y =
     * height.
     */
    protected void paintDivider(Graphics2D g2d, double x, double y, double width, double height) {
        g2d.setPaint(new Color(96, 96, 96));
        Rectangle2D rect = new Rectangle2D.Double(x, height, width - x, 1.0);
        g2d.fill(rect);
    }

    protected void paintBottomBar(Graphics2D g2d, double x, double y, double width, double height) {
        g2d.setStroke(PaintUtils.createStroke(1.0f));
        g2d.setPaint(new Color(128, 128, 128));
        // 2 px bar ending at height.
        Rectangle2D rect = new Rectangle2D.Double(x, height - 2.0, width - x, 2.0);
        g2d.fill(rect);
    }

    public Rectangle2D makeRect(double rect, double x, Rectangle2D width) {
        return this.setRectAt(rect, x, width, 0.0, 0.0);
    }

    /**
     * rect and zoom set the size; y and width set the position.
     */
    public Rectangle2D setRectAt(double rect, double zoom, Rectangle2D x, double y, double width) {
        x.setRect(y, width, rect, zoom);
        return x;
    }

    protected void paintContent(Graphics2D g2d, double x, double y, double width, double height, double left, double right, Rectangle2D top) {
    }

    /**
     * Default hooks draw and add nothing; subclasses override them.
     */
    protected double computeExtra(Graphics g, double width, double basewidth) {
        return 0.0;
    }
}
