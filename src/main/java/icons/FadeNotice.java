/*
 * Shows a short message on a translucent dark box that fades away. startFadeOut starts a 100 ms
 * Swing timer whose FadeTimerListener lowers alpha and removes the notice from its parent once
 * alpha reaches zero. paintComponent reads alpha on every paint, so the box and the text fade
 * together. The preferred size is measured from the text, so setText should come before sizing.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.Timer;

class FadeNotice extends JComponent {
    public FadeNotice() {
        setBackground(new Color(0, 0, 0));
        setForeground(Color.WHITE);

        setOpaque(false);

        setFont(UseCasePane.getLabelFont().deriveFont(14f));
    }

    /**
     * Starting opacity, read by paintComponent and lowered by FadeTimerListener, which also grows
     * fadeStep on each tick to speed the fade.
     */
    float alpha = 0.8f;

    float fadeStep = 1.0f;

    Timer fadeTimer;

    private String text = null;

    public void startFadeOut() {
        fadeTimer = new Timer(100, new FadeTimerListener(this));
        fadeTimer.setRepeats(true);
        fadeTimer.start();
    }

    private final Rectangle2D bounds = new Rectangle2D.Float();

    private static final int TEXT_MARGIN = 10;

    /**
     * Unless a size was set explicitly, the size is the text width and font height plus 10 px on
     * every side; a text 100 px wide in a font 17 px high gives 120 by 37, and no text gives 20 by
     * 20.
     */
    public Dimension getPreferredSize() {
        Dimension preferredSize;

        if (isPreferredSizeSet()) {
            preferredSize = super.getPreferredSize();
        } else {
            int width = TEXT_MARGIN * 2;
            int height = TEXT_MARGIN * 2;

            if (this.text != null && this.text.length() > 0) {
                FontMetrics fm = getFontMetrics(getFont());
                width += fm.stringWidth(this.text);
                height += fm.getHeight();
            }

            preferredSize = new Dimension(width, height);
        }

        return preferredSize;
    }

    protected void paintComponent(Graphics g) {
        if (g instanceof Graphics2D) {
            Graphics2D g2 = (Graphics2D) g;

            Composite oldComposite = g2.getComposite();
            Paint oldPaint = g2.getPaint();
            Font oldFont = g2.getFont();
            Object antialiasingHint = g2
                .getRenderingHint(RenderingHints.KEY_ANTIALIASING);
            Object textAntialiasingHint = g2
                .getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);

            try {
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
                g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                    RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

                // The box is filled with the background at the current alpha, and the same
                // composite applies to the text drawn after it.
                g2.setComposite(AlphaComposite.SrcOver.derive(alpha));

                g2.setPaint(getBackground());

                bounds.setFrame(0, 0, getWidth(), getHeight());
                g2.fill(bounds);

                if (text != null && text.length() > 0) {
                    g2.setPaint(getForeground());
                    g2.setFont(getFont());

                    FontMetrics fm = g2.getFontMetrics();
                    // A baseline at the margin plus the font height minus the descent keeps the
                    // whole line, descent included, within the height counted in getPreferredSize.
                    g2.drawString(text, TEXT_MARGIN, TEXT_MARGIN + fm.getHeight()
                            - fm.getDescent());
                }
            } finally {
                g2.setComposite(oldComposite);
                g2.setPaint(oldPaint);
                g2.setFont(oldFont);
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    antialiasingHint);
                g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                    textAntialiasingHint);
            }
        }
    }

    public void setText(String text) {
        this.text = text;
    }
}
