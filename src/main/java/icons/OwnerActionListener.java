/*
 * Handles the menu item that opens its context menu's diagram, asking the diagram's own project to
 * open it.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the menu's diagram in its project's editor ("Open <diagram>").
 */
class OwnerActionListener implements ActionListener {

    final DiagramContextMenu menu;

    OwnerActionListener(final DiagramContextMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(final ActionEvent e) {
        this.menu.diagram.getProject().openDiagram(this.menu.diagram);
    }
}
