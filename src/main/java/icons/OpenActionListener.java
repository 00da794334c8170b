package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the specification of the menu's diagram through its project, over the menu's root component.
 */
class OpenActionListener implements ActionListener {

    final DiagramContextMenu menu;

    OpenActionListener(final DiagramContextMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(final ActionEvent e) {
        this.menu.diagram.getProject().open(this.menu.getRootComponent(), this.menu.diagram, false);
    }
}
