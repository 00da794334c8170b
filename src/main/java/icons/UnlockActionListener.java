/*
 * Listener that, on each action, calls unlock on the menu's current diagram field and passes the
 * menu's root component. It reads the field at click time, not at construction.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Unlocks the menu's locked diagram after asking the user ("Unlock...").
 */
class UnlockActionListener implements ActionListener {

    final DiagramContextMenu menu;

    UnlockActionListener(final DiagramContextMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(final ActionEvent e) {
        this.menu.diagram.unlock(this.menu.getRootComponent());
    }
}
