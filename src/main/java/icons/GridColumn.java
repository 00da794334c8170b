package icons;

/**
 * A column of a grid diagram as laid out for showing or exporting: the column it shows.
 */
public class GridColumn {
	private final ColumnMeta column;

	public GridColumn(ColumnMeta column) {
		this.column = column;
	}

	/** What the column shows (a property or a tagged value, by name). */
	public ColumnMeta getColumn() {
		return column;
	}
}
