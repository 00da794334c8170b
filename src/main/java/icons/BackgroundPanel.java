/*
 * Paints the background icon at the component's top-left corner beneath its children; when no icon
 * is returned, only the default painting happens.
 */
package icons;

import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

class BackgroundPanel extends JComponent {
    final LicenseDialog dialog;

    BackgroundPanel(LicenseDialog dialog) {
        this.dialog = dialog;
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        ImageIcon icon = BackgroundImages.backgroundIcon();
        if (icon != null) {
            icon.paintIcon(this, g, 0, 0);
        }
    }
}
