package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Lets the user switch the lock of the menu's diagram on and off ("Configure Lock...").
 */
class ConfigureLockActionListener implements ActionListener {

    final DiagramContextMenu menu;

    ConfigureLockActionListener(final DiagramContextMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(final ActionEvent e) {
        this.menu.diagram.configureLock(this.menu.getRootComponent());
    }
}
