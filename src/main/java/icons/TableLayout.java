/*
 * Extends Table with row colours that rows without a colour of their own take in turn just before
 * rendering. The colour array is copied on the way in and on the way out, so callers cannot change
 * it afterwards.
 */
package icons;

/**
 * A table laid out by a report template element (e.g. {@link TableElement}) and written into the
 * report as it is: its rows, its column widths and the colours its rows take in turn.
 */
public class TableLayout extends Table {
	private int[] rowBackgroundColors;

	/** Sets the widths of the columns, in pixels (the table has no heading column). */
	public void setColumnWidths(int[] columnWidths) {
		setColumnWidths(-1, columnWidths);
	}

	/** The colours (RGB) the rows take in turn; null when rows are not coloured. */
	public int[] getRowBackgroundColors() {
		// Returns a copy, so changing the result does not recolour the table.
		return rowBackgroundColors == null ? null : rowBackgroundColors.clone();
	}

	public void setRowBackgroundColors(int[] colors) {
		// Stores a copy of the caller's array, so later changes to it have no effect.
		this.rowBackgroundColors = colors == null ? null : colors.clone();
	}

	/**
	 * Writes the table into the report. Rows without a background colour of their own first take
	 * the row colours in turn (the first row the first colour, and so on, starting again after the
	 * last).
	 */
	@Override
	public void apply(ExportContext out, Object source, ConditionContext context, FilterOutput output) {
		// A null or empty list skips colouring, and rows are rendered with their own colours.
		if (rowBackgroundColors != null && rowBackgroundColors.length > 0) {
			TableRow[] rows = getRows();
			for (int i = 0; i < rows.length; i++) {
				// i counts every row, so a row that keeps its own colour still uses up its slot.
				// With colours [A, B] and rows 0 to 4, the rows get A, B, A, B, A, and if row 1
				// already has a colour, row 2 still gets A. Colours are set on the row objects
				// themselves, so on a second apply every layout row already has one and none
				// changes.
				if (rows[i] instanceof TableRowLayout && ((TableRowLayout) rows[i]).getBackground() == null) {
					((TableRowLayout) rows[i]).setBackground(rowBackgroundColors[i % rowBackgroundColors.length]);
				}
			}
		}
		// Rendering comes after colouring, so the rows are written with their colours.
		render(out, source, context, output);
	}
}
