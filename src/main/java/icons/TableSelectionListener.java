/*
 * Keeps the Remove button's enabled state in step with the table selection by re-checking it on
 * every selection event, including the intermediate ones sent while dragging.
 */
package icons;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener implements ListSelectionListener {
    final ElementTable table;
    final IdGeneratorPanel owner;
    
    TableSelectionListener(ElementTable table1, IdGeneratorPanel owner1) {
        this.table = table1;
        this.owner = owner1;
    }
    
    public void valueChanged(ListSelectionEvent event) {
        table.owner.updateRemoveButton();
    }
}
