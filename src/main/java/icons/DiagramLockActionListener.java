/*
 * A menu action that calls the menu diagram's lockWithUI, passing the menu's root component.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Locks the menu's diagram after asking the user ("Lock...").
 */
class DiagramLockActionListener implements ActionListener {

    final DiagramContextMenu menu;

    DiagramLockActionListener(final DiagramContextMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(final ActionEvent e) {
        this.menu.diagram.lockWithUI(this.menu.getRootComponent());
    }
}
