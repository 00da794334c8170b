/*
 * Handles a menu choice by passing the menu's root component and diagram to SearchEventRelay's
 * notifyHide.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportXmlAction implements ActionListener {

    final DiagramContextMenu menu;

    ExportXmlAction(final DiagramContextMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(final ActionEvent e) {
        SearchEventRelay.getInstance().notifyHide(this.menu.getRootComponent(),
                this.menu.diagram);
    }
}
