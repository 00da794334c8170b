package icons;

/**
 * A matrix diagram worked out for a generated table: the built matrix together with the sizes
 * the diagram keeps for its columns and rows.
 */
public class MatrixLayout extends MatrixData {

	private final int[] columnWidths;
	private final int[] rowHeights;

	public MatrixLayout(MatrixData data, int[] columnWidths, int[] rowHeights) {
		super(data.getRowTitle(), data.getColumnTitle(), data.getRowElements(), data.getRowLabels(),
				data.getColumnElements(), data.getColumnLabels(), data.getCellMatrix());
		this.columnWidths = columnWidths;
		this.rowHeights = rowHeights;
	}

	/** The cells, [row][column]; same as {@link #getCellMatrix()}. */
	public MatrixCell[][] getCells() {
		return getCellMatrix();
	}

	/** The stored column widths in pixels, one per column (0: not set). */
	public int[] getColumnWidths() {
		return columnWidths;
	}

	/** The stored row heights in pixels; shorter than the rows when not all were set. */
	public int[] getRowHeights() {
		return rowHeights;
	}
}
