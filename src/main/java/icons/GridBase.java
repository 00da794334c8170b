/*
 * Immutable pair of a column count and a line style object; the constructor rejects a count below
 * one, such as 0, with IllegalArgumentException.
 */
package icons;

/**
 * A grid drawn in a report cell: its number of columns and the style of its lines (null for the
 * report's default).
 */
public class GridBase {

	private final int columns;

	private final Object lineStyle;

	public GridBase(int columns, Object lineStyle) {
		if (columns < 1) {
			throw new IllegalArgumentException("columns: " + columns);
		}
		this.columns = columns;
		this.lineStyle = lineStyle;
	}

	public int getColumns() {
		return columns;
	}

	public Object getLineStyle() {
		return lineStyle;
	}
}
