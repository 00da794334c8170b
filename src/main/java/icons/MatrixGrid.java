/*
 * A generic container for a worked-out matrix that stores the titles, element arrays, labels and
 * cells exactly as passed. It does no checking: callers must make the label arrays line up with
 * the element arrays and shape the cells as [row][column].
 */
package icons;

/**
 * A matrix worked out from a matrix diagram: the row and column titles, the row and column
 * elements (of type E) with their labels, and the cells (of type C), indexed [row][column].
 */
public class MatrixGrid<E, C> {
	private final String rowTitle;
	private final String columnTitle;
	private final E[] rowElements;
	private final String[] rowLabels;
	private final E[] columnElements;
	private final String[] columnLabels;
	/**
	 * Held by reference, so the getters return the same arrays the constructor received.
	 */
	private final C[][] cells;

	public MatrixGrid(String rowTitle, String columnTitle, E[] rowElements, String[] rowLabels,
			E[] columnElements, String[] columnLabels, C[][] cells) {
		this.rowTitle = rowTitle;
		this.columnTitle = columnTitle;
		this.rowElements = rowElements;
		this.rowLabels = rowLabels;
		this.columnElements = columnElements;
		this.columnLabels = columnLabels;
		this.cells = cells;
	}

	public String getRowTitle() {
		return rowTitle;
	}

	public String getColumnTitle() {
		return columnTitle;
	}

	public E[] getRowElements() {
		return rowElements;
	}

	public String[] getRowLabels() {
		return rowLabels;
	}

	public E[] getColumnElements() {
		return columnElements;
	}

	public String[] getColumnLabels() {
		return columnLabels;
	}

	/** The cells, [row][column]; a cell without values may be null. */
	public C[][] getCellMatrix() {
		return cells;
	}
}
