/*
 * Listens to a table column model and calls the grid panel's saveColumnWidths after an add, a
 * remove or a real move, unless the panel's update guard reports an update in progress.
 */
package app;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

/**
 * Stores a grid view's columns in its model after they were added, removed or moved.
 */
public class ColumnChangeHandler implements TableColumnModelListener {
	private final GridPanel panel;

	public ColumnChangeHandler(GridPanel panel) {
		this.panel = panel;
	}

	private void store() {
		// Skipping while the guard is set keeps column changes made by the panel itself from being
		// written back.
		if (!panel.getUpdateGuard().isUpdating()) {
			panel.saveColumnWidths();
		}
	}

	public void columnAdded(TableColumnModelEvent e) {
		store();
	}

	public void columnRemoved(TableColumnModelEvent e) {
		store();
	}

	public void columnMoved(TableColumnModelEvent e) {
		// A move with equal from and to indexes changes no order, so nothing is saved.
		if (e.getFromIndex() != e.getToIndex()) {
			store();
		}
	}

	public void columnMarginChanged(ChangeEvent e) {
	}

	public void columnSelectionChanged(ListSelectionEvent e) {
	}
}
