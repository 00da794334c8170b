/*
 * Swing icon that paints three small dots near the bottom of a 16 x 16 area.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * The icon of a button that opens more settings: three dots ("..."). 16 x 16.
 */
public class DefaultIconSpec implements Icon {

    public void paintIcon(Component c, Graphics g, int x, int y) {
        Color old = g.getColor();
        // A null component counts as enabled and gets the dark colour; only a disabled component
        // gets gray.
        g.setColor(c != null && !c.isEnabled() ? Color.GRAY : new Color(60, 60, 60));
        for (int i = 0; i < 3; i++) {
            // Three 2 x 2 squares at x+3, x+7 and x+11 on row y+10, so the dots sit low like an
            // ellipsis.
            g.fillRect(x + 3 + 4 * i, y + 10, 2, 2);
        }
        // Restores the caller's colour so later painting with the same Graphics is not tinted.
        g.setColor(old);
    }

    public int getIconWidth() {
        return 16;
    }

    public int getIconHeight() {
        return 16;
    }
}
