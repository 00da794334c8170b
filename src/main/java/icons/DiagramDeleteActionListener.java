/*
 * Handles the delete command of a diagram context menu. It asks for confirmation with a yes/no
 * dialog titled "Delete" that names the diagram. Only a Yes answer removes the diagram from the
 * project the diagram itself reports.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Deletes the menu's diagram from its project after the user confirms ("Delete").
 */
class DiagramDeleteActionListener implements ActionListener {

    final DiagramContextMenu menu;
    final ElementActionState state;

    DiagramDeleteActionListener(final DiagramContextMenu menu, final ElementActionState state) {
        this.menu = menu;
        this.state = state;
    }

    public void actionPerformed(final ActionEvent e) {
        // The diagram is read from the menu at click time, not when the listener is built.
        final DiagramElement3 diagram = this.menu.diagram;
        final int answer = Dialogs.confirm(this.menu.getRootComponent(),
                this.state.messages.format("Delete {0}?", ElementNamer.nameOf(diagram)),
                this.state.messages.get("Delete"), JOptionPane.YES_NO_OPTION);
        if (answer == JOptionPane.YES_OPTION) {
            diagram.getProject().removeDiagram(diagram);
        }
    }
}
