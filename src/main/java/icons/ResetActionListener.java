package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.TreePath;

class ResetActionListener implements ActionListener {
    final ElementSelectionPanel owner;

    ResetActionListener(ElementSelectionPanel owner) {
        this.owner = owner;
    }

    /**
     * Calls openPath with no path, the same call a double click off any tree row makes.
     */
    public void actionPerformed(ActionEvent event) {
        owner.openPath((TreePath) null);
    }
}
