/*
 * Builds one entry for each child element of the lookup field and serves the table from the
 * entries not marked deleted. Every accessor rebuilds that filtered list and indexes into it, so
 * row numbers count visible rows only and marking an entry deleted shifts every later row.
 */
package icons;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * The rows of the lookup configuration: one editable Name column. {@link #entries} holds every row,
 * the deleted ones too (so they can be removed on save); the table shows the others.
 */
public class LookupTableModel extends AbstractTableModel {

	/** Every row, in order, deleted ones included. */
	final ArrayList entries = new ArrayList();

	public LookupTableModel(LookupField field) {
		for (Object element : field.getChildObjects()) {
			entries.add(new LookupEntry(field, (ModelElement2) element));
		}
	}

	/** The rows shown: those not marked deleted. */
	public ArrayList getRows() {
		ArrayList rows = new ArrayList();
		for (Object entry : entries) {
			if (!((LookupEntry) entry).isDeleted()) {
				rows.add(entry);
			}
		}
		return rows;
	}

	public int getRowCount() {
		return getRows().size();
	}

	public int getColumnCount() {
		return 1;
	}

	public String getColumnName(int column) {
		return Messages.getInstance().getString("Name");
	}

	public Object getValueAt(int row, int column) {
		// Example: with entries A, B (deleted) and C, row 1 is C, not B.
		return ((LookupEntry) getRows().get(row)).getName();
	}

	public boolean isCellEditable(int row, int column) {
		return true;
	}

	public void setValueAt(Object value, int row, int column) {
		((LookupEntry) getRows().get(row)).setName(value == null ? null : value.toString());
		fireTableCellUpdated(row, column);
	}
}
