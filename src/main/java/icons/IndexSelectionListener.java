/*
 * Refreshes the panel on a tree selection change only when the tab it was created for is the one
 * selected.
 */
package icons;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class IndexSelectionListener implements TreeSelectionListener {
    private int index;
    final ElementSelectionPanel owner;

    public IndexSelectionListener(ElementSelectionPanel owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public void valueChanged(TreeSelectionEvent event) {
        // Selection changes in trees on other tabs are ignored.
        if (owner.tabs.getSelectedIndex() == index) {
            owner.refresh();
        }
    }
}
