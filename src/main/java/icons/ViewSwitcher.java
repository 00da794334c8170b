/*
 * Walks from the keyboard focus owner up through its parents and ends any table or tree edit found
 * on the way. It then clears the focus if the owner is a text component.
 */
package icons;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.text.JTextComponent;

/**
 * Prepares a switch of the main view (print, full screen, history...): an edit in progress in
 * the focused table or tree is committed first, so that it is not lost with the old view.
 */
public final class ViewSwitcher {
	private ViewSwitcher() {
	}

	public static void prepare() {
		Component focused = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		for (Component c = focused; c != null; c = c.getParent()) {
			if (c instanceof JTable) {
				JTable table = (JTable) c;
				// If the editor refuses the commit, the edit is cancelled instead, so no editor is
				// left open on the old view.
				if (table.isEditing() && !table.getCellEditor().stopCellEditing()) {
					table.getCellEditor().cancelCellEditing();
				}
			}
			else if (c instanceof JTree) {
				JTree tree = (JTree) c;
				if (tree.isEditing() && !tree.stopEditing()) {
					tree.cancelEditing();
				}
			}
		}
		// Only the focus owner itself is tested here, not its parents.
		if (focused instanceof JTextComponent) {
			KeyboardFocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner();
		}
	}
}
