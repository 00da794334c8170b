/*
 * Fixed 16 by 16 icon drawn with Java2D on a copy of the graphics. It paints an L of two strokes
 * from the corner at (3, 3), with a filled triangle tip at the right end and another at the bottom
 * end.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * Two arrows bent round a corner, one pointing right and one down (swap rows and columns). 16 x 16.
 */
public class SwapAxesIcon implements Icon {

    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.translate(x, y);
        // Gray for a disabled component; a null component paints in the enabled colour.
        g2.setColor(c != null && !c.isEnabled() ? Color.GRAY : new Color(60, 60, 60));
        g2.setStroke(new BasicStroke(1.5f));
        g2.drawLine(3, 3, 3, 10);
        g2.drawLine(3, 3, 10, 3);
        // The right tip spans y 0 to 6 around the line at y 3; the next tip mirrors it below the
        // vertical line at x 3.
        g2.fillPolygon(new int[] {10, 14, 10}, new int[] {0, 3, 6}, 3);
        g2.fillPolygon(new int[] {0, 3, 6}, new int[] {10, 14, 10}, 3);
        // Disposing the copy leaves the caller's graphics untouched.
        g2.dispose();
    }

    public int getIconWidth() {
        return 16;
    }

    public int getIconHeight() {
        return 16;
    }
}
