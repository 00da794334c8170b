/*
 * Handles a menu choice by passing the menu's root component and diagram to SearchEventRelay's
 * notifyUpdate.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportExcelAction implements ActionListener {

    final DiagramContextMenu menu;

    ExportExcelAction(final DiagramContextMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(final ActionEvent e) {
        SearchEventRelay.getInstance().notifyUpdate(this.menu.getRootComponent(), this.menu.diagram);
    }
}
