package icons;

/**
 * A matrix diagram worked out for showing or export: its row and column elements with their titles
 * and labels, and the cells, indexed [row][column].
 */
public class MatrixData {
	private final String rowTitle;
	private final String columnTitle;
	private final DiagramElement[] rowElements;
	private final String[] rowLabels;
	private final DiagramElement[] columnElements;
	private final String[] columnLabels;
	private final MatrixCell[][] cells;

	public MatrixData(String rowTitle, String columnTitle, DiagramElement[] rowElements, String[] rowLabels,
			DiagramElement[] columnElements, String[] columnLabels, MatrixCell[][] cells) {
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

	public DiagramElement[] getRowElements() {
		return rowElements;
	}

	public String[] getRowLabels() {
		return rowLabels;
	}

	public DiagramElement[] getColumnElements() {
		return columnElements;
	}

	public String[] getColumnLabels() {
		return columnLabels;
	}

	/**
	 * Every cell with its row and column element, [row][column]; a cell without values gets a spec
	 * that shows nothing.
	 */
	public MatrixCellSpec[][] getCells() {
		MatrixCellSpec[][] specs = new MatrixCellSpec[rowElements.length][columnElements.length];
		for (int r = 0; r < rowElements.length; r++) {
			for (int c = 0; c < columnElements.length; c++) {
				MatrixCell cell = cells != null && r < cells.length && cells[r] != null && c < cells[r].length ? cells[r][c] : null;
				specs[r][c] = new MatrixCellSpec(rowElements[r], columnElements[c], cell);
			}
		}
		return specs;
	}

	/** The cells, [row][column]; a cell without values may be null. */
	public MatrixCell[][] getCellMatrix() {
		return cells;
	}
}
