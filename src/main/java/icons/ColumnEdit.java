/*
 * Undo step that brings a grid's Swing table back in line after the history restores the column
 * order and width properties. undo and prepareRedo do nothing; finishUndo and finishRedo apply the
 * old or the new side. Applying reorders the columns by their addresses, then sets widths from the
 * step's array by model index or else from each column's settings, and can then refresh the
 * panel's view. The table is found through the panel's scroll pane on each call. collectItemsInto
 * names the step a move when it carries any order and a resize otherwise.
 */
package icons;

import java.awt.Component;
import java.util.HashSet;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Undo step of a grid's event sequence for a column resize or move. The columns' widths and the
 * view's column order are model properties that the undo history restores; once the undo or redo
 * is finished this step brings the grid's table in line: it puts the columns in the order of the
 * step's side (when the step has orders), gives each column the width of its column settings (or
 * the width the step holds for it) and, when asked to, rebuilds the grid's view.
 */
public class ColumnEdit extends UndoEdit {
	private final app.GridPanel panel;
	private final boolean refreshView;
	private final String[] oldOrder;
	private final String[] newOrder;
	private final int[] oldWidths;
	private final int[] newWidths;

	/** A step for a resize: the widths come back from the columns' settings. */
	public ColumnEdit(app.GridPanel panel, boolean refreshView) {
		// All nulls: no reordering, and each width comes from the column's ColumnMeta.
		this(panel, refreshView, null, null, null, null);
	}

	/**
	 * @param oldOrder the column addresses (see {@link ColumnMeta#getAddress()}) before the change, or null
	 * @param newOrder the column addresses after the change, or null
	 * @param oldWidths the widths by model column before the change, or null to take the settings' widths
	 * @param newWidths the widths by model column after the change, or null
	 */
	public ColumnEdit(app.GridPanel panel, boolean refreshView, String[] oldOrder, String[] newOrder,
			int[] oldWidths, int[] newWidths) {
		this.panel = panel;
		this.refreshView = refreshView;
		this.oldOrder = oldOrder;
		this.newOrder = newOrder;
		this.oldWidths = oldWidths;
		this.newWidths = newWidths;
	}

	public void undo() {
	}

	public void finishUndo() {
		apply(oldOrder, oldWidths);
	}

	public void prepareRedo() {
	}

	public void finishRedo() {
		apply(newOrder, newWidths);
	}

	private void apply(String[] order, int[] widths) {
		JTable table = findTable();
		if (table != null) {
			TableColumnModel columns = table.getColumnModel();
			if (order != null) {
				// target is the next view position to fill from the left; columns already placed
				// stay before it.
				int target = 0;
				for (String address : order) {
					int index = indexOf(columns, address);
					// An address that is not found (-1), or is found before target, is skipped
					// without advancing. Example: the view [B, A, C] with order [A, B, C] moves A
					// from 1 to 0, giving [A, B, C] and target 1. B then sits at 1 and C at 2, so
					// neither moves.
					if (index >= target) {
						if (index != target) {
							columns.moveColumn(index, target);
						}
						target++;
					}
				}
			}
			for (int i = 0; i < columns.getColumnCount(); i++) {
				TableColumn column = columns.getColumn(i);
				// -1 means no width is known, and the column keeps its current width.
				int width = -1;
				int modelIndex = column.getModelIndex();
				// The arrays are indexed by model column, not by view position, so they stay valid
				// after the reorder above.
				if (widths != null && modelIndex >= 0 && modelIndex < widths.length) {
					width = widths[modelIndex];
				} else if (column.getIdentifier() instanceof ColumnMeta) {
					width = ((ColumnMeta) column.getIdentifier()).getWidth();
				}
				if (width > 0) {
					column.setPreferredWidth(width);
					column.setWidth(width);
				}
			}
			// Revalidate and repaint so the new order and widths show at once.
			table.revalidate();
			table.repaint();
		}
		// Runs even when no table was found.
		if (refreshView) {
			panel.refreshTable();
		}
	}

	private static int indexOf(TableColumnModel columns, String address) {
		for (int i = 0; i < columns.getColumnCount(); i++) {
			Object identifier = columns.getColumn(i).getIdentifier();
			// A null address never matches, which gives -1.
			if (identifier instanceof ColumnMeta && address != null
					&& address.equals(((ColumnMeta) identifier).getAddress())) {
				return i;
			}
		}
		return -1;
	}

	/** The grid's table: the view of its scroll pane. */
	private JTable findTable() {
		JScrollPane scrollPane = panel.getScrollPane();
		Component view = scrollPane == null ? null : scrollPane.getViewport().getView();
		// Null when there is no scroll pane or its viewport holds anything other than a JTable.
		return view instanceof JTable ? (JTable) view : null;
	}

	public void collectItemsInto(HashSet collection) {
		// Any order, old or new, marks the step as a move.
		collection.add(oldOrder != null || newOrder != null ? "Move column" : "Resize column"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
