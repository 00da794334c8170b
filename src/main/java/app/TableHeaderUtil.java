/*
 * A holder for one static install method, which turns on column reordering and resizing in the
 * table header and adds a double-click handler that sizes a column.
 */
package app;

import icons.ModelRepository;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sets up a grid view's table header: column moves and resizes are allowed, and a double click on a
 * column's header fits the column to its content.
 */
final class TableHeaderUtil {
	private TableHeaderUtil() {
	}

	static void install(final TableAdapter table, final GridRowModel rows, ModelRepository repository) {
		table.getTableHeader().setReorderingAllowed(true);
		table.getTableHeader().setResizingAllowed(true);
		table.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() != 2) {
					return;
				}
				int column = table.columnAtPoint(e.getPoint());
				// A click that does not fall on any column gives -1 and is ignored.
				if (column < 0) {
					return;
				}
				// The starting width is the header's own rendered width, so a column is never made
				// narrower than its title.
				int width = table.getTableHeader().getDefaultRenderer()
						.getTableCellRendererComponent(table, table.getColumnName(column), false, false, -1, column)
						.getPreferredSize().width;
				// Every row is rendered through prepareRenderer so the measured widths match what
				// the table paints; on a large table this visits every row.
				for (int row = 0; row < table.getRowCount(); row++) {
					width = Math.max(width, table.prepareRenderer(table.getCellRenderer(row, column), row, column)
							.getPreferredSize().width);
				}
				// Four pixels of margin are added. With a header 40 wide and a widest cell of 72,
				// the preferred width becomes 76.
				table.getColumnModel().getColumn(column).setPreferredWidth(width + 4);
			}
		});
	}
}
