package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the menu's diagram through its project.
 */
class OpenActionListener implements ActionListener {

    final DiagramContextMenu menu;

    OpenActionListener(final DiagramContextMenu menu) {
        this.menu = menu;
    }

    public void actionPerformed(final ActionEvent e) {
        this.menu.diagram.getProject().open(this.menu.diagram);
    }
}
