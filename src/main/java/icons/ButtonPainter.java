/*
 * Paints a button-like widget at a given width and height and measures its label. paintButton
 * draws a bordered box, a face inset in it, a bottom divider and a small bar whose shade shows the
 * pressed state, then the centred label unless disabled. Subclasses supply label, font, pressed
 * and disabled state; the defaults here are no label, no font, not pressed and enabled. Font sizes
 * come from scaleFont, 0.45 times a base length.
 */
package icons;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

public class ButtonPainter
{
    public static final int SHADOW_SIZE = 2;
    private static final int BORDER_SIZE = 2;
    private static final int TEXT_GAP = 1;

    public static float scaleFont(double basewidth) {
        // A base of 20 gives a font size of 9.0.
        return (float)(basewidth * 0.45f);
    }

    public static double measureTextWidth(double basewidth, Font font, Graphics2D g2d, String text) {
        FontMetrics fm = g2d.getFontMetrics(font.deriveFont(ButtonPainter.scaleFont(basewidth)));
        // Adds 6 plus two gaps of 5 to the text width, so a 40-pixel string gives 56.
        return 6 + fm.stringWidth(text) + 5 * 2;
    }

    /**
     * The text is centred between left, top, right and bottom; basewidth sets the font size.
     */
    protected final void drawCenteredText(Graphics2D g2d, String text, double basewidth, double left, double top, double right, double bottom, Color textColor) {
        // Nothing is drawn for empty text or when the graphics has no current font, since the new
        // font is derived from it.
        if (text != null && text.length() > 0) {
            Font oldFont = g2d.getFont();
            if (oldFont != null) {
                try {
                    Font newFont = oldFont.deriveFont(ButtonPainter.scaleFont(basewidth));
                    g2d.setFont(newFont);
                    g2d.setPaint(textColor);
                    double width = right - left;
                    double height = bottom - top;
                    FontMetrics fm = g2d.getFontMetrics(newFont);
                    // Text wider than the box is clipped first, so centring uses the clipped
                    // width.
                    text = PaintUtils.clipText(text, width, fm);
                    double leftOffset = left + width / 2.0 - fm.stringWidth(text) / 2.0;
                    // The baseline goes half a line height below the centre, less the descent,
                    // which centres the glyph box vertically.
                    double topOffset = top + height / 2.0 + fm.getHeight() / 2.0 - (double)fm.getDescent();
                    g2d.drawString(text, (int)leftOffset, (int)topOffset);
                } finally {
                    // Only the font is restored here; paintButton restores the paint itself.
                    g2d.setFont(oldFont);
                }
            }
        }
    }

    protected final double measureText(Graphics g, Font font, String text, double base, double zoom) {
        if (text != null && text.length() > 0) {
            // The font is sized from the unzoomed base (base / zoom) and the width scaled back up
            // by zoom.
            FontMetrics fm = g.getFontMetrics(font.deriveFont(ButtonPainter.scaleFont(base / zoom)));
            // For base 40 and zoom 2 the font size is 0.45 times 20, which is 9, and the measured
            // width is doubled.
            return (double)SwingUtilities.computeStringWidth(fm, text) * zoom;
        }
        return 0.0;
    }

    public void paintButton(Graphics2D g2d, double width, double height, Color textColor, Color fillColor, Color faceColor, Color lineColor) {
        // Paint and stroke are saved and put back in finally, so the caller's settings survive
        // even if painting fails.
        Paint oldPaint = g2d.getPaint();
        Stroke oldStroke = g2d.getStroke();
        try {
            Rectangle2D rect = new Rectangle2D.Double();
            Rectangle2D divider = new Rectangle2D.Double();
            // The outer box leaves half of the 2-pixel border on each side; for 100 by 40 it is
            // (1, 1, 98, 38).
            this.setInsetRect(width, height, rect, 2.0);
            PaintUtils.paintBox(g2d, rect, 2.0, fillColor, lineColor);
            g2d.setPaint(faceColor);
            // The face is inset by the border plus two 1-pixel gaps, 4 pixels per side: for 100 by
            // 40 it is (4, 4, 92, 32).
            float sizeDelta = 2.0f + (float)(1 + 1);
            rect.setRect(sizeDelta, sizeDelta, width - (double)(sizeDelta * 2.0f), height - (double)(sizeDelta * 2.0f));
            double left = rect.getX();
            double top = rect.getY();
            double right = rect.getX() + rect.getWidth();
            double bottom = rect.getY() + rect.getHeight();
            g2d.fill(rect);
            g2d.setPaint(new Color(96, 96, 96));
            divider.setRect(left, bottom, right - left, 1.0);
            g2d.fill(divider);
            double barWidth = width * 0.32;
            // The bar is 32 percent of the width and 3 pixels tall, 4 pixels above the face
            // bottom; pressed paints it darker.
            if (this.isPressed()) {
                g2d.setPaint(new Color(96, 96, 96));
            } else {
                g2d.setPaint(new Color(160, 160, 160));
            }
            g2d.fill(new Rectangle2D.Double(left + right / 2.0 - barWidth / 2.0, bottom - 4.0, barWidth, 3.0));
            if (!this.isDisabled()) {
                g2d.setPaint(new Color(96, 96, 96));
                String label = this.getLabel();
                Font font = this.getLabelFont();
                Font oldFont = g2d.getFont();
                try {
                    g2d.setFont(font);
                    // The label font size comes from the button height.
                    this.drawCenteredText(g2d, label, height, left, top, right, bottom, textColor);
                } finally {
                    g2d.setFont(oldFont);
                }
            }
        } finally {
            g2d.setPaint(oldPaint);
            g2d.setStroke(oldStroke);
        }
    }

    public double computeWidth(Graphics g, double width, double basewidth) {
        String label = this.getLabel();
        Font font = this.getLabelFont();
        // width and basewidth reach measureText as its base and zoom, and 12 times basewidth is
        // added: width 40 and basewidth 2 give font size 9 and twice the text width plus 24.
        return this.measureText(g, font, label, width, basewidth) + 12.0 * basewidth;
    }

    public Rectangle2D getTextBounds(ShapeView view, double width, double height) {
        Rectangle2D rect = new Rectangle2D.Double();
        this.setInsetRect(width, height, rect, 0.0);
        // Inset of border plus one gap, 3 pixels per side, one less than the face in paintButton.
        float sizeDelta = 2.0f + 1.0f;
        rect.setRect(sizeDelta, sizeDelta, width - (double)(sizeDelta * 2.0f), height - (double)(sizeDelta * 2.0f));
        double left = rect.getX();
        double top = rect.getY();
        double right = rect.getX() + rect.getWidth();
        double bottom = rect.getY() + rect.getHeight();
        String label = this.getLabel();
        Font font = this.getLabelFont();
        // Without a label the bounds are the bar's horizontal span over the full height.
        if (label == null || label.length() <= 0) {
            double barWidth = width * 0.32;
            return new Rectangle2D.Double(left + right / 2.0 - barWidth / 2.0, 0.0, barWidth, height);
        }
        font = font.deriveFont(ButtonPainter.scaleFont(height));
        double innerWidth = right - left;
        double innerHeight = bottom - top;
        // Text is measured on a throwaway 1-by-1 image with fractional metrics and antialiasing
        // on, so no screen Graphics is needed.
        Graphics2D g2d = (Graphics2D)new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
        g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2d.setFont(font);
        FontMetrics fm = g2d.getFontMetrics(font);
        int textWidth = fm.stringWidth(PaintUtils.clipText(label, innerWidth, fm));
        int textHeight = fm.getHeight();
        // The text box is centred in the inner area with its position truncated to whole pixels;
        // its width is that of the clipped label.
        return new Rectangle2D.Double((int)(left + innerWidth / 2.0 - textWidth / 2.0), (int)(top + innerHeight / 2.0 - textHeight / 2.0), textWidth, textHeight);
    }

    /**
     * width and height set the size; half of borderWidth insets each side.
     */
    public Rectangle2D setInsetRect(double width, double height, Rectangle2D rect, double borderWidth) {
        // The same rect object is filled and returned; borderWidth 0 keeps the full width and
        // height.
        rect.setRect(borderWidth / 2.0, borderWidth / 2.0, width - borderWidth, height - borderWidth);
        return rect;
    }

    /**
     * Subclasses override these to show state; the base button is never pressed or disabled.
     */
    protected boolean isPressed() {
        return false;
    }

    protected boolean isDisabled() {
        return false;
    }

    /**
     * With no label, paintButton draws no text, computeWidth returns just 12 times basewidth and
     * getTextBounds returns the bar area.
     */
    protected String getLabel() {
        return null;
    }

    protected Font getLabelFont() {
        return null;
    }
}
