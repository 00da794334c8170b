/*
 * Pairs a column with the list of its children chosen to follow it. The object holds the caller's
 * list itself, not a copy, so changes made through getSelectedColumns and changes made by the
 * caller are seen by both.
 */
package icons;

import java.util.List;

/**
 * The children of a flow column that are chosen to follow it (the binding of a route to the
 * current columns). The selection list is the caller's and may be trimmed in place.
 */
public class ColumnSelection {
	private final Column column;
	private final List selectedColumns;

	public ColumnSelection(Column column, List selectedColumns) {
		this.column = column;
		this.selectedColumns = selectedColumns;
	}

	public Column getColumn() {
		return column;
	}

	public List getSelectedColumns() {
		return selectedColumns;
	}
}
