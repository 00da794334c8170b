/*
 * Collects the RowContext rows of one section of a TableBuilder2 table, together with the header
 * and label flags and the column names. Rows are only ever appended, and getRow creates the first
 * row on demand.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A group of rows of a table being built (see TableBuilder2): optionally headed by the column
 * names and by a label row, then its rows in order.
 */
public class TableSection {

	private final TableBuilder2 table;
	/**
	 * Rows in insertion order; each one is made with this section as its owner.
	 */
	private final List<RowContext> rows = new ArrayList<RowContext>();
	private boolean showHeader;
	private boolean showLabel;
	private String[] columns;

	public TableSection(TableBuilder2 table) {
		this.table = table;
	}

	public TableBuilder2 getTable() {
		return table;
	}

	public boolean isShowHeader() {
		return showHeader;
	}

	/** Whether the column names head the section. */
	public void setShowHeader(boolean showHeader) {
		this.showHeader = showHeader;
	}

	public boolean isShowLabel() {
		return showLabel;
	}

	/** Whether the section's header rows (see RowContext#setHeaderRow) are shown as labels. */
	public void setShowLabel(boolean showLabel) {
		this.showLabel = showLabel;
	}

	public String[] getColumns() {
		// Arrays are copied in both directions, so changing a passed or returned array does not
		// change the section's columns; null stays null.
		return columns == null ? null : columns.clone();
	}

	public void setColumns(String[] columns) {
		this.columns = columns == null ? null : columns.clone();
	}

	/** Same as setColumns. */
	public void setColumnNames(String[] names) {
		setColumns(names);
	}

	/** Adds a row at the end of the section and returns it. */
	public RowContext addRow() {
		RowContext row = new RowContext(this);
		rows.add(row);
		return row;
	}

	/** The section's last row; one is added when it has none. */
	public RowContext getRow() {
		// Callers can write into getRow() without checking for rows. On an empty section it acts
		// like addRow: the first call makes row 0, and the next call returns that same row.
		return rows.isEmpty() ? addRow() : rows.get(rows.size() - 1);
	}

	public List<RowContext> getRows() {
		// A read-only view of the live list, so it also shows rows added later.
		return Collections.unmodifiableList(rows);
	}

	public int getRowCount() {
		return rows.size();
	}
}
