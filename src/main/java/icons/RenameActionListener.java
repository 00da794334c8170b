/*
 * Runs the rename prompt for the context menu's diagram: a plain input dialog with a translated
 * title and label, filled in with the current name, whose trimmed answer becomes the new name.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Asks for a new name of the menu's diagram and renames it; a blank or unchanged answer does
 * nothing.
 */
class RenameActionListener implements ActionListener {

    final DiagramContextMenu menu;
    final ElementActionState state;

    RenameActionListener(final DiagramContextMenu menu, final ElementActionState state) {
        this.menu = menu;
        this.state = state;
    }

    public void actionPerformed(final ActionEvent e) {
        final DiagramElement3 diagram = this.menu.diagram;
        final Object answer = JOptionPane.showInputDialog(this.menu.getRootComponent(),
                this.state.messages.get("Name:"), this.state.messages.get("Rename"),
                JOptionPane.PLAIN_MESSAGE, null, null, diagram.getName());
        // A cancelled dialog gives null, so the diagram is left as it is.
        if (answer != null) {
            final String name = answer.toString().trim();
            // Spaces are trimmed before the compare, so an answer of " Main " for a diagram
            // already named Main counts as unchanged.
            if (name.length() > 0 && !name.equals(diagram.getName())) {
                diagram.setName(name);
            }
        }
    }
}
