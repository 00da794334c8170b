/*
 * Holds the columns and rows a plug-in reads for one grid diagram. The setters turn null into an
 * empty array, so neither getter ever returns null.
 */
package icons;

/**
 * A grid diagram as plug-ins read it: its columns and its rows, each row with one cell per column.
 */
public class GridUIData {
	private GridColumnUI[] columns = new GridColumnUI[0];
	private GridRowUI[] rows = new GridRowUI[0];

	public GridColumnUI[] getColumns() {
		// Returned as stored, not copied; changes by the caller show in the grid.
		return columns;
	}

	public void setColumns(GridColumnUI[] columns) {
		this.columns = columns == null ? new GridColumnUI[0] : columns;
	}

	public GridRowUI[] getRows() {
		return rows;
	}

	public void setRows(GridRowUI[] rows) {
		// Null becomes an empty array, like setColumns.
		this.rows = rows == null ? new GridRowUI[0] : rows;
	}
}
