/*
 * Handles a menu choice by passing the menu's root component and its diagram to SearchEventRelay's
 * notifyShow.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportProjectAction implements ActionListener {

    final DiagramContextMenu menu;

    ExportProjectAction(final DiagramContextMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(final ActionEvent e) {
        SearchEventRelay.getInstance().notifyShow(this.menu.getRootComponent(),
                this.menu.diagram);
    }
}
