/*
 * Paints a filled, downward-pointing triangle, 10 pixels wide and 6 high, near the right edge of
 * the component it decorates. The triangle is centred vertically and then shifted by a fixed
 * offset. Subclasses can change the fill colour by overriding getFillPaint.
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

public class ArrowIcon implements Icon {
    private GeneralPath path = new GeneralPath();
    private static final int ARROW_WIDTH = 10;
    private static final int ARROW_HEIGHT = 6;
    /**
     * Extra vertical shift added after centring; positive values move the triangle down.
     */
    private final float offsetY;
    
    public ArrowIcon() {
        this(0f);
    }
    
    public ArrowIcon(float offsetY) {
        this.offsetY = offsetY;
    }
    
    /**
     * The x and y arguments are ignored, and the triangle is placed from the component's own size.
     * When the component is null or the context is not a Graphics2D, nothing is drawn.
     */
    public void paintIcon(Component c, Graphics g, int x, int y) {
        if (c != null && g instanceof Graphics2D) {
            Graphics2D g2 = (Graphics2D) g;
            Paint oldPaint = g2.getPaint();
            Object oldHint = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
            try {
                path.reset();
                // Example: width 100, height 30 and offset 0 give top corners (88.6,12) and
                // (98.6,12) and a tip at (93.6,18).
                float ax = c.getWidth() - ARROW_WIDTH - 1.4f;
                float ay = c.getHeight() / 2f - 3 + offsetY;
                float bx = ax + ARROW_WIDTH;
                float by = ay + ARROW_HEIGHT;
                path.moveTo(ax, ay);
                path.lineTo(bx, ay);
                float cx = ax + (bx - ax) / 2f;
                float cy = by;
                path.lineTo(cx, cy);
                path.lineTo(ax, ay);
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g2.setPaint(getFillPaint());
                g2.fill(path);
            } finally {
                // Restores the paint and the antialiasing hint so later painting with the same
                // Graphics is unaffected.
                g2.setPaint(oldPaint);
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldHint);
            }
        }
    }
    
    protected Paint getFillPaint() {
        return Color.WHITE;
    }
    
    public int getIconWidth() {
        return 8;
    }
    
    public int getIconHeight() {
        return 9;
    }
    
}
