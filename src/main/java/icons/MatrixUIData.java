/*
 * Matrix grid keyed by model elements in rows and columns, with MatrixCellUI cells; the
 * constructor passes every part to MatrixGrid unchanged.
 */
package icons;

import com.vp.plugin.model.IModelElement;

/**
 * A matrix diagram as plug-ins read it: the row and column titles, the row and column elements
 * with their labels, and the cells, indexed [row][column].
 */
public class MatrixUIData extends MatrixGrid<IModelElement, MatrixCellUI> {

	public MatrixUIData(String rowTitle, String columnTitle, IModelElement[] rowElements, String[] rowLabels,
			IModelElement[] columnElements, String[] columnLabels, MatrixCellUI[][] cells) {
		super(rowTitle, columnTitle, rowElements, rowLabels, columnElements, columnLabels, cells);
	}

	/**
	 * Returns the grid's cell matrix as MatrixGrid holds it, under the name plug-ins read.
	 */
	public MatrixCellUI[][] getCells() {
		return getCellMatrix();
	}
}
