/*
 * Creates its document table and adds it to the writer as soon as it is constructed. Each value
 * array is then wrapped in a row sized to the column count, kept in the rows list and appended to
 * that table. The table's width string is "100%" when full width and null otherwise.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of a generated document, added to the document when it is made: rows of cells added by
 * their values, each row as many cells as the table has columns, and the table either as wide as
 * its content or as the page.
 */
public class ReportTable {
	/** The rows added to the table, in order. */
	protected final List<TableRow> rows = new ArrayList<TableRow>();

	private final Table table = new Table();
	private final int columns;

	public ReportTable(ReportDocument writer, int columns, NumberingSettings context) {
		this.columns = columns;
		writer.add(table);
	}

	public int getColumnCount() {
		return columns;
	}

	/** Adds a row of one cell per column holding the values; returns the row's index. */
	public int addRow(String[] values) {
		TableRow row = new TableRow(this, columns);
		rows.add(row);
		// The row is recorded in the list before it is written. Its index comes from the document
		// table's row count, not from this list.
		row.setValues(values);
		return appendRow(row);
	}

	/** Writes the row into the document's table; returns its index there. */
	protected int appendRow(TableRow row) {
		table.addRow(row);
		// The index of the row just added is the table's row count minus one.
		return table.getRowCount() - 1;
	}

	/** Whether the table spans the full width of the page. */
	public void setFullWidth(boolean fullWidth) {
		table.setWidth(fullWidth ? "100%" : null);
	}

	public boolean isFullWidth() {
		return "100%".equals(table.getWidth());
	}
}
