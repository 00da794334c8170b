/*
 * Commits a table edit when the editor loses focus, by stopping the owner table's active cell
 * editor; gaining focus does nothing.
 */
package icons;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class CellEditorFocusListener implements FocusListener {
	final TableEditorController owner;

	CellEditorFocusListener(TableEditorController controller) {
		owner = controller;
	}
	
    public synchronized void focusLost(FocusEvent e) {
        // getCellEditor is null when no cell is being edited, so the isEditing check comes first.
        if (owner.table.isEditing()) {
        	owner.table.getCellEditor().stopCellEditing();
        }
    }

    public void focusGained(FocusEvent e) {
    }
}
