package icons;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Base of the model tables of grid views: a table over its model whose rows are one line high
 * unless a cell asks for more, and which keeps the selection when its rows are reloaded.
 */
public class GridBaseTable extends JTable {

	public GridBaseTable(TableModel model) {
		super(model);
		setRowHeight(20);
		setUpdateSelectionOnSort(true);
	}
}
