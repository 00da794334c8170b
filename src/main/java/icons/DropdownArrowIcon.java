/*
 * Paints the black downward triangle on the filter bar's toggle button, near the button's right
 * edge and centred vertically. The triangle moves 3 pixels further left when the button has no
 * text.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

class DropdownArrowIcon implements Icon {
    private static final int ARROW_WIDTH = 10;
    private static final int ARROW_HEIGHT = 6;
    private GeneralPath path;
    final UseCaseFilterBar owner;
    final ToggleButton button;
    
    DropdownArrowIcon(ToggleButton button, UseCaseFilterBar owner) {
        this.button = button;
        this.owner = owner;
        path = new GeneralPath();
    }
    
    /**
     * The x and y arguments are ignored, and placement comes from the button's own size.
     */
    public void paintIcon(Component c, Graphics g, int x, int y) {
        if (g instanceof Graphics2D) {
            Graphics2D g2 = (Graphics2D) g;
            Paint oldPaint = g2.getPaint();
            Object oldHint = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
            try {
                path.reset();
                // Example: a 60x26 button with text gives ax = 60 - 10 - 4 = 46 and ay = 13 - 3 =
                // 10, with the tip at (51,16). Without text, ax becomes 43.
                float ax = c.getWidth() - ARROW_WIDTH - 4;
                // The filter bar clears the toggle's text while a filter is active, so this extra
                // inset applies in that state.
                if (button.getText() == null)
                    ax -= 3;
                float ay = c.getHeight() / 2f - 3;
                float bx = ax + ARROW_WIDTH;
                float by = ay + ARROW_HEIGHT;
                path.moveTo(ax, ay);
                path.lineTo(bx, ay);
                float cx = ax + (bx - ax) / 2f;
                float cy = by;
                path.lineTo(cx, cy);
                path.lineTo(ax, ay);
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g2.setPaint(Color.BLACK);
                g2.fill(path);
            } finally {
                g2.setPaint(oldPaint);
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldHint);
            }
        }
    }
    
    /**
     * The reported width is the 10-pixel triangle plus the 4-pixel right inset, so the button
     * leaves that much room beside its text.
     */
    public int getIconWidth() {
        return ARROW_WIDTH + 4;
    }
    
    public int getIconHeight() {
        return ARROW_HEIGHT;
    }
    
}
