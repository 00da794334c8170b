/*
 * Shows a decision table grid as a Swing table whose model reads and writes straight through to
 * the RuleGridPanel, so the grid holds the data and the table holds none. Widths flow both ways:
 * applyColumnWidths pushes rule widths into the columns, and columnMarginChanged stores a width
 * back only when the user drags a header. The applyingWidths flag keeps the two from feeding each
 * other.
 */
package icons;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The values of a decision table grid: one column per rule, one row per condition and then per
 * action (the rows of the {@link ConditionTable} beside it). Each cell is what the rule gives the
 * condition or action; editing a cell sets that value. Column widths are the rules' widths, and
 * a column the user resizes keeps its new width in its rule.
 */
class ActionTable extends JTable {

	private final RuleGridPanel grid;
	/**
	 * True only while applyColumnWidths runs, so the margin events raised by its setWidth calls
	 * are not stored back as user resizes.
	 */
	private boolean applyingWidths;

	ActionTable(final RuleGridPanel grid) {
		this.grid = grid;
		setModel(new AbstractTableModel() {
			public int getRowCount() {
				return grid.getRowCount();
			}

			public int getColumnCount() {
				return grid.getRuleCount();
			}

			@Override
			public String getColumnName(int column) {
				return grid.getRuleName(column);
			}

			public Object getValueAt(int row, int column) {
				return grid.getCell(row, column);
			}

			@Override
			public boolean isCellEditable(int row, int column) {
				return grid.isEditable();
			}

			@Override
			public void setValueAt(Object value, int row, int column) {
				// A cleared cell is stored as an empty string, never as null.
				grid.setCell(row, column, value == null ? "" : value.toString());
			}
		});
		// With auto-resize on, Swing would stretch the columns to the table width and override the
		// rule widths.
		setAutoResizeMode(AUTO_RESIZE_OFF);
		setCellSelectionEnabled(true);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		setDefaultRenderer(Object.class, renderer);
	}

	/** Adds a rule after the last one (see {@link RuleGridPanel#addRule}). */
	ModelElement2 addRule(boolean refresh) {
		return grid.addRule(refresh);
	}

	/** Ends an active edit, keeping its text; true when one was active. */
	boolean stopEditingIfActive() {
		if (isEditing()) {
			// When the editor rejects its value, the edit is cancelled, so it ends either way; the
			// method still returns true.
			if (!getCellEditor().stopCellEditing()) {
				getCellEditor().cancelCellEditing();
			}
			return true;
		}
		return false;
	}

	/** Gives each column the width of its rule. */
	void applyColumnWidths() {
		applyingWidths = true;
		try {
			for (int i = 0; i < getColumnCount(); i++) {
				TableColumn column = getColumnModel().getColumn(i);
				// Going by the model index means a column the user has moved still maps to its own
				// rule.
				int width = grid.getRuleWidth(column.getModelIndex());
				column.setPreferredWidth(width);
				column.setWidth(width);
			}
		} finally {
			applyingWidths = false;
		}
	}

	@Override
	public void columnMarginChanged(ChangeEvent e) {
		super.columnMarginChanged(e);
		// getResizingColumn is non-null only during a header drag, which separates user resizes
		// from other margin changes.
		if (!applyingWidths && getTableHeader() != null && getTableHeader().getResizingColumn() != null) {
			TableColumn column = getTableHeader().getResizingColumn();
			grid.setRuleWidth(column.getModelIndex(), column.getWidth());
		}
	}
}
