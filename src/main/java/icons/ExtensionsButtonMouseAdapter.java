/*
 * Mouse handler for the extensions button: it toggles the panel's hover look on enter and exit,
 * and opens its popup menu on click.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

class ExtensionsButtonMouseAdapter extends MouseAdapter {
    ExtensionsButtonMouseAdapter(PopupPanel2 popupPanel) {
        this.panel = popupPanel;
    }

    final PopupPanel2 panel;

    @Override
    public void mouseEntered(MouseEvent e) {
        this.panel.setHovered(true);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        this.panel.setHovered(false);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        JPopupMenu menu = this.panel.getPopupMenu();
        // Opening at x = panel width and y = 0 places the menu against the button's right edge,
        // level with its top.
        menu.show(this.panel, this.panel.getWidth(), 0);
    }
}
