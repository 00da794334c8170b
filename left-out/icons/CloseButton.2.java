/*
 * Paints a small X: two diagonal lines from corner to corner, 2 pixels in from each edge, in the
 * look-and-feel button foreground colour, with antialiasing on.
 */
package icons;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.UIManager;

class CloseButton extends IconButtonBase {
    final CompletionPopup owner;

    CloseButton(CompletionPopup owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2d = (Graphics2D) g;
        // The previous antialiasing hint is saved here and put back at the end, so that later
        // painting on the same Graphics is not changed by this button.
        Object hint = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(UIManager.getColor("Button.foreground"));
        int x1 = 2;
        int y1 = 2;
        // Example: a 10x10 button gives the lines (2,2)-(8,8) and (8,2)-(2,8).
        int x2 = getWidth() - x1;
        int y2 = getHeight() - y1;
        g.drawLine(x1, y1, x2, y2);
        g.drawLine(x2, y1, x1, y2);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, hint);
    }
}
