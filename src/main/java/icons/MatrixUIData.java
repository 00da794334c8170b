package icons;

import com.vp.plugin.model.IModelElement;

/**
 * A matrix diagram as plug-ins read it: the row and column titles, the row and column elements
 * with their labels, and the cells, indexed [row][column].
 */
public class MatrixUIData {
	private final String rowTitle;
	private final String columnTitle;
	private final IModelElement[] rowElements;
	private final String[] rowLabels;
	private final IModelElement[] columnElements;
	private final String[] columnLabels;
	private final MatrixCellUI[][] cells;

	public MatrixUIData(String rowTitle, String columnTitle, IModelElement[] rowElements, String[] rowLabels,
			IModelElement[] columnElements, String[] columnLabels, MatrixCellUI[][] cells) {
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

	public IModelElement[] getRowElements() {
		return rowElements;
	}

	public String[] getRowLabels() {
		return rowLabels;
	}

	public IModelElement[] getColumnElements() {
		return columnElements;
	}

	public String[] getColumnLabels() {
		return columnLabels;
	}

	public MatrixCellUI[][] getCells() {
		return cells;
	}
}
