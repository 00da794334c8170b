package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * An arrow pointing down (move the selected row down). 16 x 16.
 */
public class MoveDownIcon2 implements Icon {

    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.translate(x, y);
        g2.setColor(c != null && !c.isEnabled() ? Color.GRAY : new Color(60, 60, 60));
        g2.fillPolygon(new int[] {3, 13, 8}, new int[] {6, 6, 13}, 3);
        g2.dispose();
    }

    public int getIconWidth() {
        return 16;
    }

    public int getIconHeight() {
        return 16;
    }
}
