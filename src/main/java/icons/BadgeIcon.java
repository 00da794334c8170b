/*
 * Paints a wrapped resizable icon and, when getBadgeCount returns a positive number, a red rounded
 * badge with that number in white near its right edge. paintIcon reads the count once per paint. A
 * count of zero or less draws only the wrapped icon, shifted two pixels right. The reported width
 * is the wrapped icon's width plus five pixels, which leaves room for the badge to overhang.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

// Icon that paints the message count.
abstract class BadgeIcon implements Icon {
    private final ResizableIcon icon;
    final StatusBar owner;

public BadgeIcon(StatusBar owner, ResizableIcon icon) {
    this.owner = owner;
    this.icon = icon;
}

/**
 * Called on every paint; zero or a negative value means no badge is drawn.
 */
abstract protected int getBadgeCount();

public void paintIcon(Component component, Graphics g, int x, int y) {
    final int count = getBadgeCount();

    boolean hasMessage = 0 < count;

    // Only Graphics2D contexts are painted; any other Graphics leaves the area blank.
    if (g instanceof Graphics2D) {
        Graphics2D cg = (Graphics2D) g;
        // Font and color are saved here and put back in the finally block, so the caller's
        // graphics keep them after the badge is drawn.
        Font save = cg.getFont();
        Color color = cg.getColor();
        try {
            cg.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            cg.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            if (hasMessage) {
                // draw the base icon pixel aligned...
                icon.paintIcon(component, cg, x, y);
                // draw the overlay with text.
                Font font = save.deriveFont(Font.PLAIN, 8);
                cg.setFont(font);
                FontMetrics fMetrics = cg.getFontMetrics(font);

                String txt;
                // Counts above 99 are capped, so 150 shows as 99+ and the badge stays narrow.
                if (99 < count) {
                    txt = String.valueOf(99) + "+";
                } else {
                    txt = String.valueOf(count);
                }

                // calculate the width/height of the rounded rect
                int rx = x + getIconWidth() - 0;
                int ry = y + 10;
                int tw = SwingUtilities.computeStringWidth(fMetrics, txt);
                int th = fMetrics.getHeight();
                // Example: with a text height of 10 and a text width of 12 the badge is 17 wide.
                // For a 16-pixel icon, getIconWidth is 21, so the badge spans x+4 to x+21,
                // starting 10 pixels below y.
                int rw = (th / 2) + tw;
                int rh = th;
                // Arc width and height both equal the badge height, which gives the badge fully
                // rounded ends.
                RoundRectangle2D rrect = new RoundRectangle2D.Double(rx - rw, ry, rw, rh, rh, rh);
                cg.setColor(Color.RED);
                cg.fill(rrect);

                int tx = (int) (rrect.getCenterX() - (tw / 2));
                int ty = (int) (rrect.getCenterY() - (th / 2));

                cg.setColor(Color.WHITE);
                // The baseline is the text box's top plus its height minus the descent, which
                // centers the glyphs vertically in the badge.
                cg.drawString(txt, tx, (ty + th) - fMetrics.getDescent());
            } else {
                // just draw a pixel aligned icon.
                icon.paintIcon(component, cg, x + 2, y);
            }
        } finally {
            cg.setColor(color);
            cg.setFont(save);
        }
    }
}

public int getIconWidth() {
    return icon.getIconWidth() + 5;
}

public int getIconHeight() {
    return icon.getIconHeight();
}
}
