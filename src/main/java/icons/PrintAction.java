/*
 * Handles a menu choice by passing the menu's diagram, without the root component, to
 * SearchEventRelay's notifyClose.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintAction implements ActionListener {

    final DiagramContextMenu menu;

    PrintAction(final DiagramContextMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(final ActionEvent e) {
        SearchEventRelay.getInstance().notifyClose(this.menu.diagram);
    }
}
