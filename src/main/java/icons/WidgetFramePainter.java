/*
 * Base painter for a wireframe widget frame. paintBody draws an outer bordered box, fills an inner
 * face inset by the border and the gap, and then calls the paintBackground and paintContent hooks
 * with the inner edges, restoring paint and stroke at the end. Text sizes come from a base width
 * through scaleFont, which drawCenteredText and both measuring methods use, so drawn and measured
 * text follow the same size rule. computeWidth adds the subclass's computeExtra to eight base
 * units.
 */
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

/**
 * Apart from its constants it holds no state; every method works on the Graphics passed in, so one
 * instance can paint many widgets.
 */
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

    public static double measureTextWidth(double basewidth, Font font, Graphics2D g2d, String text) {
        // The given font is resized from basewidth before measuring: basewidth 20 measures with a
        // 9-pt version of the font.
        FontMetrics fm = g2d.getFontMetrics(font.deriveFont(scaleFont(basewidth)));
        // 16 px of padding around the text: a 40 px string measures 56.
        return 6 + fm.stringWidth(text) + 5 * 2;
    }

    /**
     * The text is centred between left, top, right and bottom; basewidth sets the font size.
     */
    protected final void drawCenteredText(Graphics2D g2d, String text, double basewidth, double left, double top, double right, double bottom, Color textColor) {
        // Empty text, or a Graphics that has no font, draws nothing.
        if (text != null && text.length() > 0) {
            Font oldFont = g2d.getFont();
            if (oldFont != null) {
                try {
                    Font newFont = oldFont.deriveFont(scaleFont(basewidth));
                    g2d.setFont(newFont);
                    g2d.setPaint(textColor);
                    double width = right - left;
                    double height = bottom - top;
                    FontMetrics fm = g2d.getFontMetrics(newFont);
                    // Clipped to the box width before the centring offset is computed.
                    text = PaintUtils.clipText(text, width, fm);
                    double leftOffset = left + width / 2.0 - fm.stringWidth(text) / 2.0;
                    // The baseline is the vertical centre plus half the line height minus the
                    // descent; for example, top 0, height 20, font height 12 and descent 3 give 0
                    // + 10 + 6 - 3 = 13.
                    double topOffset = top + height / 2.0 + fm.getHeight() / 2.0 - (double)fm.getDescent();
                    // Both offsets are truncated to int, so the centring can be off by up to a
                    // pixel.
                    g2d.drawString(text, (int)leftOffset, (int)topOffset);
                } finally {
                    // Only the font is restored here; the paint set above stays on g2d.
                    g2d.setFont(oldFont);
                }
            }
        }
    }

    /**
     * The font is sized from the unzoomed base (base / zoom) and the width scaled back up: base
     * 20 and zoom 2 use a 4.5 font, then double the width.
     */
    protected final double measureText(Graphics g, Font font, String text, double base, double zoom) {
        if (text != null && text.length() > 0) {
            FontMetrics fm = g.getFontMetrics(font.deriveFont(WidgetFramePainter.scaleFont(base / zoom)));
            // The width is measured at the smaller font and multiplied back by zoom, so the result
            // is in zoomed pixels.
            return (double)SwingUtilities.computeStringWidth(fm, text) * zoom;
        }
        return 0.0;
    }

    public void paintFrame(Graphics2D g2d, double width, double height, Color fillColor, Color faceColor, Color lineColor) {
        // Draws with its origin at (0, 0).
        this.paintBody(g2d, width, height, 0.0, 0.0, fillColor, faceColor, lineColor);
    }

    /**
     * width and height set the frame's size; x and y set its origin.
     */
    public void paintBody(Graphics2D g2d, double width, double height, double x, double y, Color fillColor, Color faceColor, Color lineColor) {
        // Paint and stroke are saved because the box, the face and the hooks all change them; the
        // font and the clip are not restored here.
        Paint oldPaint = g2d.getPaint();
        Stroke oldStroke = g2d.getStroke();
        try {
            Rectangle2D rect = new Rectangle2D.Double();
            this.setRectAt(width, height, rect, x, y);
            PaintUtils.paintBox(g2d, rect, 2.0, fillColor, lineColor);
            g2d.setPaint(faceColor);
            float sizeDelta = 2.0f + 1.0f;
            // Inset by 3 on each side (border 2 plus gap 1): a 100x60 frame at the origin gives
            // (3, 3, 94, 54).
            rect.setRect(x + (double)sizeDelta, y + (double)sizeDelta, width - (double)(sizeDelta * 2.0f), height - (double)(sizeDelta * 2.0f));
            double left = rect.getX();
            double top = rect.getY();
            double right = rect.getX() + rect.getWidth();
            double bottom = rect.getY() + rect.getHeight();
            // The face is filled before the hooks run, so they draw on top of it.
            g2d.fill(rect);
            // Hooks get the inner edges as left, top, right, bottom, not a size.
            this.paintBackground(g2d, left, top, right, bottom);
            // The content hook starts with the dark gray (96, 96, 96) paint already set.
            g2d.setPaint(new Color(96, 96, 96));
            this.paintContent(g2d, width, height, left, top, right, bottom, rect);
        } finally {
            g2d.setPaint(oldPaint);
            g2d.setStroke(oldStroke);
        }
    }

    public double computeWidth(Graphics g, double width, double basewidth) {
        // Subclass extra width plus 8 base units.
        return this.computeExtra(g, width, basewidth) + 8.0 * basewidth;
    }

    protected void paintBackground(Graphics2D g, double left, double top, double right, double bottom) {
    }

    /**
     * A 1 px line from left to right at y = bottom.
     */
    protected void paintDivider(Graphics2D g2d, double left, double top, double right, double bottom) {
        g2d.setPaint(new Color(96, 96, 96));
        // The line covers y = bottom to bottom + 1, just below the given bottom edge.
        Rectangle2D rect = new Rectangle2D.Double(left, bottom, right - left, 1.0);
        g2d.fill(rect);
    }

    protected void paintBottomBar(Graphics2D g2d, double left, double top, double right, double bottom) {
        // Stroke and paint set here stay on the graphics; when this runs from a paintBody hook,
        // paintBody restores both after the hook returns.
        g2d.setStroke(PaintUtils.createStroke(1.0f));
        g2d.setPaint(new Color(128, 128, 128));
        // 2 px bar ending at bottom.
        Rectangle2D rect = new Rectangle2D.Double(left, bottom - 2.0, right - left, 2.0);
        g2d.fill(rect);
    }

    public Rectangle2D makeRect(double width, double height, Rectangle2D rect) {
        return this.setRectAt(width, height, rect, 0.0, 0.0);
    }

    /**
     * width and height set the size; x and y set the position.
     */
    public Rectangle2D setRectAt(double width, double height, Rectangle2D rect, double x, double y) {
        // The rectangle passed in is changed in place and returned, so callers can reuse one
        // instance.
        rect.setRect(x, y, width, height);
        return rect;
    }

    protected void paintContent(Graphics2D g2d, double width, double height, double left, double top, double right, double bottom, Rectangle2D rect) {
    }

    /**
     * Default hooks draw and add nothing; subclasses override them.
     */
    protected double computeExtra(Graphics g, double width, double basewidth) {
        return 0.0;
    }
}
