/*
 * Swing table model that shows the deletion dialog's SelectableStereotype array in four columns: a
 * Boolean delete flag, scope, nickname and base type. Only the delete column is editable. Its
 * edits write straight into the items array, which is the same array the dialog's select-all, none
 * and inverse listeners change before they fire a refresh.
 */
package icons;

import javax.swing.table.AbstractTableModel;

class StereotypeTableModel extends AbstractTableModel {

	private static final int COL_DELETE = 0;
	private static final int COL_SCOPE = 1;
	private static final int COL_NAME = 2;
	private static final int COL_BASE_TYPE = 3;

	private SelectableStereotype[] items;
	final StereotypeManager owner;

	/**
	 * @see javax.swing.table.AbstractTableModel#getColumnClass(int)
	 */
	public Class getColumnClass(int col) {
		// Column 3 (base type) and any unknown index return null; the dialog sets TypeCellRenderer
		// directly on column 3 instead.
		Class clazz = null;
		if (col == COL_DELETE) {
			clazz = Boolean.class;
		} else if (col == COL_SCOPE) {
			clazz = String.class;
		} else if (col == COL_NAME) {
			clazz = String.class;
		}
		return clazz;
	}

	/**
	 * Get column name.
	 * 
	 * @see javax.swing.table.AbstractTableModel#getColumnName(int)
	 */
	public String getColumnName(int col) {
		String name = null;
		Messages messages = Messages.getInstance();
		if (col == COL_DELETE) {
			name = messages.getString("Delete");
		} else if (col == COL_SCOPE) {
			name = messages.getString("Scope");
		} else if (col == COL_NAME) {
			name = messages.getString("Name");
		} else if (col == COL_BASE_TYPE) {
			name = messages.getString("Base type");
		}
		return name;
	}

	/**
	 * Only the delete column is editable.
	 * 
	 * @see javax.swing.table.AbstractTableModel#isCellEditable(int, int)
	 */
	public boolean isCellEditable(int row, int col) {
		return col == COL_DELETE;
	}

	/**
	 * @see javax.swing.table.AbstractTableModel#setValueAt(java.lang.Object, int, int)
	 */
	public void setValueAt(Object aValue, int row, int col) {
		if (col == COL_DELETE) {
			// This writes into the shared item, so the dialog and its listeners see the new flag
			// without any copy.
			this.items[row].setSelected(((Boolean) aValue).booleanValue());
		}
	}

	/**
	 * Default constructor.
	 * 
	 * @param owner controller using that table model
	 * @param items selectable stereotype to display in table
	 */
	StereotypeTableModel(StereotypeManager owner, SelectableStereotype[] items) {
		super();
		this.owner = owner;
		this.items = items;
	}

	/**
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount() {
		// Fixed at four, matching COL_DELETE through COL_BASE_TYPE (0 to 3).
		return 4;
	}

	/**
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount() {
		// Row i maps directly to items[i]; no sorting or filtering happens here.
		return this.items.length;
	}

	/**
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int row, int col) {
		Object value = null;
		SelectableStereotype element = this.items[row];
		if (col == COL_DELETE) {
			value = Boolean.valueOf(element.isSelected());
		}
		else if (col == COL_SCOPE) {
			value = element.getScope();
		}
		else if (col == COL_NAME) {
			value = element.getStereotype().getNickname();
		}
		else if (col == COL_BASE_TYPE) {
			// The raw base type string is returned; TypeCellRenderer turns it into a display name
			// and an icon.
			value = element.getStereotype().getBaseType();
		}

		return value;
	}
}
