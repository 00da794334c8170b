/*
 * Renders and edits the row labels of a decision table grid, using the RuleGridPanel for all data.
 * The table model asks the grid for the row count, each label and editability, and sends edited
 * text back through setLabel. Rows hold the conditions first and then the actions, so the renderer
 * numbers them by comparing the row with the grid's condition count. addCondition and addAction
 * hand row creation to the grid, and stopEditingIfActive lets callers end an open edit before they
 * change the grid.
 */
package icons;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The label column of a decision table grid: one row per condition, then one per action, shown
 * as "C1. text" and "A1. text". Editing a label renames its condition or action.
 */
class ConditionTable extends JTable {

	/**
	 * Fill of unselected action rows, which sets them apart from condition rows that keep the
	 * table's own background.
	 */
	private static final Color ACTION_BACKGROUND = new Color(242, 249, 255);

	private final RuleGridPanel grid;

	ConditionTable(final RuleGridPanel grid) {
		this.grid = grid;
		// The model keeps no data of its own, so the table shows whatever the grid holds when it
		// repaints and stays in step with it.
		setModel(new AbstractTableModel() {
			public int getRowCount() {
				return grid.getRowCount();
			}

			public int getColumnCount() {
				return 1;
			}

			public Object getValueAt(int row, int column) {
				return grid.getLabel(row);
			}

			@Override
			public boolean isCellEditable(int row, int column) {
				return grid.isEditable();
			}

			@Override
			public void setValueAt(Object value, int row, int column) {
				// A null edit value is stored as an empty label, so setLabel never receives null
				// from this table.
				grid.setLabel(row, value == null ? "" : value.toString());
			}
		});
		// With no header the single column reads as a plain list of labels.
		setTableHeader(null);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			@Override
			public Component getTableCellRendererComponent(JTable table, Object value, boolean selected,
					boolean focused, int row, int column) {
				// Rows below the condition count are actions. With 3 conditions, row 0 shows "C1.
				// ", row 2 "C3. ", and row 4 is the second action, "A2. " (4 - 3 + 1).
				int conditions = grid.getConditionCount();
				String prefix = row < conditions ? "C" + (row + 1) + ". " : "A" + (row - conditions + 1) + ". ";
				// The prefix is added only at render time; the model value stays the bare label,
				// so an edit starts from and stores the text without "C1. ".
				super.getTableCellRendererComponent(table, prefix + (value == null ? "" : value), selected, focused,
						row, column);
				// Selected cells keep the selection colour that the superclass set; only
				// unselected cells get the condition or action background.
				if (!selected) {
					setBackground(row < conditions ? table.getBackground() : ACTION_BACKGROUND);
				}
				return this;
			}
		});
	}

	/** Adds a condition after the last one (see {@link RuleGridPanel#addRow}). */
	ModelElement2 addCondition(boolean refresh) {
		return grid.addRow(DecisionCondition.MODEL_TYPE, DecisionTable.CONDITIONS, refresh);
	}

	/** Adds an action after the last one (see {@link RuleGridPanel#addRow}). */
	ModelElement2 addAction(boolean refresh) {
		return grid.addRow(DecisionAction.MODEL_TYPE, DecisionTable.ACTIONS, refresh);
	}

	boolean hasActiveEditor() {
		return isEditing();
	}

	/** Ends an active edit, keeping its text; true when one was active. */
	boolean stopEditingIfActive() {
		// stopCellEditing can refuse to end the edit. In that case the edit is cancelled, so no
		// editor is open after this returns true.
		if (isEditing()) {
			if (!getCellEditor().stopCellEditing()) {
				getCellEditor().cancelCellEditing();
			}
			return true;
		}
		return false;
	}
}
