/*
 * A MatrixGrid of diagram elements and MatrixCell objects that adds a view pairing each cell with
 * its row and column element.
 */
package icons;

/**
 * A matrix diagram worked out for showing or export: its row and column elements with their titles
 * and labels, and the cells, indexed [row][column].
 */
public class MatrixData extends MatrixGrid<DiagramElement, MatrixCell> {

	public MatrixData(String rowTitle, String columnTitle, DiagramElement[] rowElements, String[] rowLabels,
			DiagramElement[] columnElements, String[] columnLabels, MatrixCell[][] cells) {
		super(rowTitle, columnTitle, rowElements, rowLabels, columnElements, columnLabels, cells);
	}

	/**
	 * Every cell with its row and column element, [row][column]; a cell without values gets a spec
	 * that shows nothing.
	 */
	public MatrixCellSpec[][] getCells() {
		DiagramElement[] rowElements = getRowElements();
		DiagramElement[] columnElements = getColumnElements();
		MatrixCell[][] cells = getCellMatrix();
		// Sized by the element arrays rather than the cell array, so every row-column pair gets a
		// spec.
		MatrixCellSpec[][] specs = new MatrixCellSpec[rowElements.length][columnElements.length];
		for (int r = 0; r < rowElements.length; r++) {
			for (int c = 0; c < columnElements.length; c++) {
				// Accepts a missing, short or ragged cell array: any position it does not cover
				// gets a null cell, which the spec treats as empty.
				MatrixCell cell = cells != null && r < cells.length && cells[r] != null && c < cells[r].length ? cells[r][c] : null;
				specs[r][c] = new MatrixCellSpec(rowElements[r], columnElements[c], cell);
			}
		}
		return specs;
	}
}
