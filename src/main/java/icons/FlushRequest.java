/*
 * Runnable that ends an open cell edit in the table or tree that is, or contains, the focus owner.
 */
package icons;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

/**
 * Asks the edit in progress to be finished: a table or tree cell editor holding the focus stops
 * editing, so its value is kept before other changes run.
 */
public class FlushRequest implements Runnable {

	@Override
	public void run() {
		Component focus = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		if (focus == null) {
			return;
		}
		// The focus usually sits in the editor component inside the table, so the nearest table
		// ancestor is used.
		JTable table = focus instanceof JTable ? (JTable) focus : (JTable) SwingUtilities.getAncestorOfClass(JTable.class, focus);
		if (table != null && table.isEditing() && table.getCellEditor() != null) {
			table.getCellEditor().stopCellEditing();
			// Once a table edit is stopped, the tree is not checked.
			return;
		}
		JTree tree = focus instanceof JTree ? (JTree) focus : (JTree) SwingUtilities.getAncestorOfClass(JTree.class, focus);
		if (tree != null && tree.isEditing()) {
			tree.stopEditing();
		}
	}
}
