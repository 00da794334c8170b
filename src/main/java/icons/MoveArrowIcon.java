/*
 * Paints a fixed 16 x 16 icon as one antialiased, filled polygon whose corners the subclasses
 * supply in icon coordinates.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * A filled triangle with the given corners in a 16 x 16 icon: dark grey, grey on a disabled
 * component. The arrows of the move buttons.
 */
public class MoveArrowIcon implements Icon {
    private final int[] xs;
    private final int[] ys;

    public MoveArrowIcon(int[] xs, int[] ys) {
        // The arrays are kept as given; xs.length is used as the point count, so ys must be at
        // least that long.
        this.xs = xs;
        this.ys = ys;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Translating makes the corner coordinates relative to the icon's top-left at (x, y).
        g2.translate(x, y);
        // A null component is painted in the enabled colour.
        g2.setColor(c != null && !c.isEnabled() ? Color.GRAY : new Color(60, 60, 60));
        g2.fillPolygon(xs, ys, xs.length);
        g2.dispose();
    }

    public int getIconWidth() {
        return 16;
    }

    public int getIconHeight() {
        return 16;
    }
}
