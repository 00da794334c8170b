/*
 * Holds a chart for plug-ins, keeping and returning its arrays as given, without copies.
 */
package icons;

import com.vp.plugin.model.IModelElement;

/**
 * A chart diagram as plug-ins read it: its column and row labels (elements) and its cells,
 * indexed [row][column].
 */
public class ChartUIData {
	private final IModelElement[] columnLabels;
	private final IModelElement[] rowLabels;
	private final ChartCellUI[][] cells;

	/**
	 * Columns come before rows here, the reverse of ChartData's constructor, so don't pass
	 * arguments in ChartData's order.
	 */
	public ChartUIData(IModelElement[] columnLabels, IModelElement[] rowLabels, ChartCellUI[][] cells) {
		this.columnLabels = columnLabels;
		this.rowLabels = rowLabels;
		this.cells = cells;
	}

	public IModelElement[] getColumnLabels() {
		return columnLabels;
	}

	public IModelElement[] getRowLabels() {
		return rowLabels;
	}

	public ChartCellUI[][] getCells() {
		return cells;
	}
}
