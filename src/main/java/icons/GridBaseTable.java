/*
 * Sets up a JTable with 20-pixel rows and has Swing keep the selection on the same rows after
 * sorting.
 */
package icons;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Base of the model tables of grid views: a table over its model with rows 20 pixels high, which
 * keeps the selection on its rows when they are sorted.
 */
public class GridBaseTable extends JTable {

	public GridBaseTable(TableModel model) {
		super(model);
		setRowHeight(20);
		setUpdateSelectionOnSort(true);
	}
}
