/*
 * Holds the result of ChartDataFactory.build(); the arrays are kept and returned as given, without
 * copies.
 */
package icons;

/**
 * A chart diagram worked out for showing or export: its row and column elements (the labels of
 * its rows and columns) and its cells, indexed [row][column].
 */
public class ChartData {
	private final DiagramElement[] rowLabels;
	private final DiagramElement[] columnLabels;
	private final ChartCellSpec[][] cells;

	public ChartData(DiagramElement[] rowLabels, DiagramElement[] columnLabels, ChartCellSpec[][] cells) {
		this.rowLabels = rowLabels;
		this.columnLabels = columnLabels;
		// For a built chart, cells has one row per row label and one column per column label. A
		// missing repository gives three empty arrays.
		this.cells = cells;
	}

	public DiagramElement[] getRowLabels() {
		return rowLabels;
	}

	public DiagramElement[] getColumnLabels() {
		return columnLabels;
	}

	public ChartCellSpec[][] getCells() {
		return cells;
	}
}
