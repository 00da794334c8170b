/*
 * Enables the panel's list button only while at least one list item is selected.
 */
package icons;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionEnabledListener implements ListSelectionListener {
    final ElementSelectionPanel owner;

    SelectionEnabledListener(ElementSelectionPanel owner) {
        this.owner = owner;
    }

    public void valueChanged(ListSelectionEvent event) {
        JList list = owner.list;
        JButton button = owner.listButton;
        int[] indices = list.getSelectedIndices();
        // getSelectedIndices returns an empty array when nothing is selected, which disables the
        // button.
        button.setEnabled(indices != null && indices.length > 0);
    }
}
