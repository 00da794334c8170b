/*
 * Does nothing in undo and prepareRedo and rebuilds the table in finishUndo and finishRedo, after
 * the rest of the sequence has restored the columns.
 */
package icons;

import java.util.HashSet;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Undo step of a view's event sequence that rebuilds a table after its columns were changed (model
 * types added or removed), once the change is undone or redone.
 */
public class RefreshTableEdit extends UndoItemBase {
	private final JTable table;

	public RefreshTableEdit(JTable table) {
		this.table = table;
	}

	/** The table is rebuilt once the undo is finished, when the columns are back. */
	public void undo() {
	}

	public void finishUndo() {
		refresh();
	}

	/** As for undo, the table is rebuilt when the redo is finished. */
	public void prepareRedo() {
	}

	public void finishRedo() {
		refresh();
	}

	/** The column set may have changed, so the table's structure is rebuilt, not only its rows. */
	private void refresh() {
		TableModel model = table.getModel();
		// Only an AbstractTableModel can be told that its structure changed; other models get only
		// the revalidate and repaint.
		if (model instanceof AbstractTableModel) {
			((AbstractTableModel) model).fireTableStructureChanged();
		}
		table.revalidate();
		table.repaint();
	}

	/**
	 * Adds the fixed text "Refresh table" to the given set.
	 */
	public void collectItemsInto(HashSet collection) {
		collection.add("Refresh table");
	}
}
