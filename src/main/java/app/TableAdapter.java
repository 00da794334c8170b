/*
 * The table of a grid view, built on ModelTable. Its default renderer shows a cell holding several
 * CellItems as one HTML text, one item per line.
 */
package app;

import icons.CellItem;
import icons.ModelTable;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The table of a grid view: the view's model table (one row per listed element, one column per
 * shown column) with several rows selectable; its columns are set by
 * {@link GridRowModel#setColumns}.
 */
public class TableAdapter extends ModelTable {

	public TableAdapter(GridRowModel rows, GridPanel panel) {
		super(rows, panel);
		// Columns are not rebuilt from the model, so only GridRowModel.setColumns changes them and
		// model updates keep the user's column order and widths.
		setAutoCreateColumnsFromModel(false);
		setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setFillsViewportHeight(true);
		setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			protected void setValue(Object value) {
				if (value instanceof CellItem[]) {
					StringBuilder html = new StringBuilder("<html>");
					for (CellItem item : (CellItem[]) value) {
						// This is true once an item has been appended after the six-character
						// "<html>". For items "a<b" and "c" the text becomes
						// "<html>a&lt;b<br>c</html>"; only the ampersand and the less-than sign
						// are escaped.
						if (html.length() > 6) {
							html.append("<br>");
						}
						html.append(item.toString().replace("&", "&amp;").replace("<", "&lt;"));
					}
					setText(html.append("</html>").toString());
				} else {
					super.setValue(value);
				}
			}
		});
	}
}
