package icons;

import java.util.HashSet;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Undo step of a view's event sequence that rebuilds a table after its columns were changed (model
 * types added or removed), once the change is undone or redone.
 */
public class RefreshTableEdit implements UndoItem {
	private final JTable table;
	private UndoManager manager;
	private Object snapshot;
	private boolean locked;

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
		if (model instanceof AbstractTableModel) {
			((AbstractTableModel) model).fireTableStructureChanged();
		}
		table.revalidate();
		table.repaint();
	}

	public void setManager(UndoManager manager) {
		this.manager = manager;
	}

	public UndoManager getManager() {
		return manager;
	}

	public void setSnapshot(Object state) {
		this.snapshot = state;
	}

	public Object getSnapshot() {
		return snapshot;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isLocked() {
		return locked;
	}

	public void collectItemsInto(HashSet collection) {
		collection.add("Refresh table");
	}

	/** The step holds only the table, which stays in use; nothing is released. */
	public void dispose() {
	}
}
