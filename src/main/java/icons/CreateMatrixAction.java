/*
 * Handles a menu choice by opening MatrixDiagramWizard over the menu's root component for the
 * menu's diagram.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateMatrixAction implements ActionListener {

    final DiagramContextMenu menu;

    CreateMatrixAction(final DiagramContextMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(final ActionEvent e) {
        MatrixDiagramWizard.open(this.menu.getRootComponent(),
                this.menu.diagram);
    }
}
