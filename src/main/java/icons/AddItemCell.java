/*
 * Fixed list card with no screen behind it, drawn as a white tile with a centred add icon.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javax.swing.ImageIcon;

class AddItemCell extends ScenarioItem2 {
    final WireframeListPanel panel;

    public AddItemCell(WireframeListPanel panel) {
        // A null screen means getElement returns null, so isSameItem treats any two such cells as
        // the same item.
        super(panel, null);
        this.panel = panel;
        setFixed(true);
    }

    @Override
    protected void drawCard(Graphics2D g2, Rectangle2D bounds) {
        g2.setColor(Color.WHITE);
        g2.fill(bounds);
        ImageIcon addIcon = IconLoader.loadIcon("icons/toolbar/Add24.png");
        // Centres the icon using integer half sizes: with a bounds centre of (100, 60) and a 24×24
        // icon, it is painted at (88, 48).
        addIcon.paintIcon(this, g2, (int) (bounds.getCenterX() - addIcon.getIconWidth() / 2), (int) (bounds.getCenterY() - addIcon.getIconHeight() / 2));
    }
}
