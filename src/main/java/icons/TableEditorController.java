/*
 * Starts editing the selected cell of a JTable and commits the edit in progress on request. On
 * start, a shared focus listener is attached to the editor component so that leaving it commits
 * the edit, and focus moves to the editor on a later event. The listener and the focus task both
 * receive this controller.
 */
package icons;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Starts and stops cell editing in a table from actions (see StartActionListener and
 * StopActionListener). A started edit gets the focus, and leaving its editor commits it.
 */
public class TableEditorController {

	final JTable table;
	private final CellEditorFocusListener commitOnFocusLost = new CellEditorFocusListener(this);

	public TableEditorController(JTable table) {
		this.table = table;
	}

	/** Edits the selected cell, if there is one and it is editable, and focuses its editor. */
	public void startEditing() {
		int row = table.getSelectedRow();
		int column = table.getSelectedColumn();
		// Returns with no selection or when editCellAt refuses, for example because the cell is
		// not editable.
		if (row < 0 || column < 0 || !table.editCellAt(row, column)) {
			return;
		}
		Component editor = table.getEditorComponent();
		if (editor != null) {
			// Removing before adding keeps the one listener from being registered twice when the
			// same editor component is reused.
			editor.removeFocusListener(commitOnFocusLost);
			editor.addFocusListener(commitOnFocusLost);
		}
		// Focus is requested on a later event, after editCellAt has put the editor into the table.
		SwingUtilities.invokeLater(new EditorFocusRunnable(this));
	}

	/** Commits the edit in progress, if any. */
	public void stopEditing() {
		if (table.isEditing()) {
			// stopCellEditing may refuse, for example on an invalid value, in which case editing
			// continues.
			table.getCellEditor().stopCellEditing();
		}
	}
}
