/*
 * Pairs a MatrixData with the column widths and row heights read from its diagram. It exposes the
 * elements and cells through the MatrixData and returns the sizes as given.
 */
package icons;

/**
 * A matrix diagram worked out for a generated table: the built matrix together with the sizes
 * the diagram keeps for its columns and rows.
 */
public class MatrixLayout {

	private final MatrixData data;
	/**
	 * At least as long as the column count when built by MatrixLayoutFactory; it may be longer if
	 * the diagram kept widths for more columns.
	 */
	private final int[] columnWidths;
	private final int[] rowHeights;

	public MatrixLayout(MatrixData data, int[] columnWidths, int[] rowHeights) {
		this.data = data;
		this.columnWidths = columnWidths;
		this.rowHeights = rowHeights;
	}

	public DiagramElement[] getRowElements() {
		return data.getRowElements();
	}

	public DiagramElement[] getColumnElements() {
		return data.getColumnElements();
	}

	/** The cells, [row][column]; same as {@link MatrixData#getCellMatrix()}. */
	public MatrixCell[][] getCells() {
		return data.getCellMatrix();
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
