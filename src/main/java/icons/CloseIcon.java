/*
 * Draws a small antialiased X made of two 6-pixel diagonals, centred in the component. It paints
 * in the owning item's foreground colour, so it follows that item's highlight state.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;

import javax.swing.Icon;

class CloseIcon implements Icon {
    private static final int STROKE_WIDTH = 1;
    private Line2D cross;
    final UseCaseItem owner;
    
    CloseIcon(UseCaseItem owner) {
        this.owner = owner;
        cross = new Line2D.Float();
    }
    
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Unlike ArrowIcon, c is not checked for null, so a component is required.
        if (g instanceof Graphics2D) {
            Graphics2D g2 = (Graphics2D) g;
            Paint oldPaint = g2.getPaint();
            Object oldHint = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
            try {
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g2.setPaint(owner.getForeground());
                // Half the 1-pixel stroke width, used to shift both corners up and left by 0.5.
                // Example: an 8x8 component gives corners at 0.5 and 6.5.
                float subPixelOffset = ((float) STROKE_WIDTH) / 2f;
                float ay = c.getHeight() / 2f - 3 - subPixelOffset;
                float ax = c.getWidth() / 2f - 3 - subPixelOffset;
                float by = ay + 6;
                float bx = ax + 6;
                // The first stroke runs from top-left to bottom-right, and the second from
                // bottom-left to top-right.
                cross.setLine(ax, ay, bx, by);
                g2.draw(cross);
                cross.setLine(ax, by, bx, ay);
                g2.draw(cross);
            } finally {
                g2.setPaint(oldPaint);
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldHint);
            }
        }
    }
    
    public int getIconWidth() {
        return 8;
    }
    
    public int getIconHeight() {
        return 8;
    }
    
}
