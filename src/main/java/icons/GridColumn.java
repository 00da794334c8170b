/*
 * Wraps one column element: getZone and getColumn both return it, and getTitle and getName both
 * return its name.
 */
package icons;

/**
 * A column of a grid diagram as laid out for showing or exporting: the column it shows.
 */
public class GridColumn {
	private final ColumnMeta column;

	public GridColumn(ColumnMeta column) {
		this.column = column;
	}

	/** The column's heading: the name of the property or tag it shows. */
	public String getTitle() {
		// Read from the element on each call, not stored.
		return column.getName();
	}

	/** Same as {@link #getTitle()}. */
	public String getName() {
		return getTitle();
	}

	/** The zone of the grid the column takes: its column element, which keeps the zone's width. */
	public ColumnMeta getZone() {
		return column;
	}

	/** What the column shows (a property or a tagged value, by name). */
	public ColumnMeta getColumn() {
		return column;
	}
}
