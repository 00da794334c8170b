/*
 * Handles a menu choice by passing the menu's root component and diagram to SearchEventRelay's
 * notifyRemove.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportImageAction implements ActionListener {

    final DiagramContextMenu menu;

    ExportImageAction(final DiagramContextMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(final ActionEvent e) {
        SearchEventRelay.getInstance().notifyRemove(this.menu.getRootComponent(),
                this.menu.diagram);
    }
}
