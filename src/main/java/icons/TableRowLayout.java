/*
 * Report table row that adds an optional background colour to the cells kept by TableRow.
 */
package icons;

/**
 * A row of a table laid out for a report (see {@link TableLayout}): its cells and its background
 * colour.
 */
public class TableRowLayout extends TableRow {
	private Integer background;

	/** The background colour (RGB); null when the row takes the table's row colour. */
	public Integer getBackground() {
		return background;
	}

	public void setBackground(int rgb) {
		// Once set, the colour cannot be reset to null through this class.
		this.background = Integer.valueOf(rgb);
	}
}
