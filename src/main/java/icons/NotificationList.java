/*
 * Stacks NotificationPanel rows in a vertical BoxLayout and paints the panel's shared background
 * icon behind them, tiled only across the area being repainted. While it has no rows it draws its
 * message instead. As a Scrollable it always fills the viewport's width. It fills the height only
 * while the viewport is taller than the rows, so a short list still covers the whole view.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.Scrollable;

/**
 * The rows of a NotificationPanel, one under the other over the panel's tiled background, as wide
 * as the viewport. With no rows it shows its message: why nothing could be loaded, or that there
 * are no notifications.
 */
class NotificationList extends JPanel implements Scrollable {
    final NotificationPanel panel;
    /**
     * Starts with the loading text; setMessage replaces it once a fetch answers.
     */
    private String message = Messages.getInstance().translate("Loading notifications...");

    NotificationList(NotificationPanel panel) {
        this.panel = panel;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    /** The text shown while the list has no rows. */
    void setMessage(String message) {
        this.message = message;
        repaint();
    }

    void refresh() {
        // revalidate lays out rows that were added or removed; repaint brings back the message
        // when none remain.
        revalidate();
        repaint();
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Icon bg = NotificationPanel.backgroundIcon;
        int w = bg == null ? 0 : bg.getIconWidth();
        int h = bg == null ? 0 : bg.getIconHeight();
        if (w > 0 && h > 0) {
            Rectangle clip = g.getClipBounds();
            if (clip == null) {
                clip = new Rectangle(0, 0, getWidth(), getHeight());
            }
            // Tiling starts at the tile boundary at or before the clip, so the tiles line up the
            // same way whatever region is repainted. For example, clip.y 130 with h 48 starts at y
            // 96.
            for (int y = clip.y / h * h; y < clip.y + clip.height; y += h) {
                for (int x = clip.x / w * w; x < clip.x + clip.width; x += w) {
                    bg.paintIcon(this, g, x, y);
                }
            }
        }
        if (getComponentCount() == 0 && message != null) {
            FontMetrics fm = g.getFontMetrics();
            g.setColor(Color.GRAY);
            // Centered horizontally but never closer than 8 pixels to the left edge, with the top
            // of the text 24 pixels below the top of the list.
            g.drawString(message, Math.max(8, (getWidth() - fm.stringWidth(message)) / 2), 24 + fm.getAscent());
        }
    }

    public Dimension getPreferredScrollableViewportSize() {
        return getPreferredSize();
    }

    public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
        // An arrow or wheel step always scrolls 50 pixels and a page step 300, whatever the
        // orientation or the row sizes.
        return 50;
    }

    public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
        return 300;
    }

    public boolean getScrollableTracksViewportWidth() {
        return true;
    }

    public boolean getScrollableTracksViewportHeight() {
        return getParent() != null && getParent().getHeight() > getPreferredSize().height;
    }
}
