/*
 * Listens for left double-clicks on a ModelTable header and asks the table to auto-size the column
 * whose right edge was hit.
 */
package icons;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A double click on the right edge of a model table's column header fits the column to its content
 * (an undoable step).
 */
class HeaderMouseListener extends MouseAdapter {
	private static final int EDGE = 3;
	private final ModelTable table;

	HeaderMouseListener(ModelTable table) {
		this.table = table;
	}

	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() != 2 || e.getButton() != MouseEvent.BUTTON1) {
			return;
		}
		Point p = e.getPoint();
		int column = table.getTableHeader().columnAtPoint(p);
		if (column < 0) {
			return;
		}
		java.awt.Rectangle r = table.getTableHeader().getHeaderRect(column);
		// A click within EDGE pixels of a column's left edge counts as the right edge of the
		// column before it. With a header rect at x=100 and width 80, a click at 101 resizes the
		// previous column, one at 178 resizes this column, and one at 140 does nothing. The first
		// column's left edge also does nothing.
		if (p.x < r.x + EDGE && column > 0) {
			column--;
		} else if (p.x < r.x + r.width - EDGE) {
			return;
		}
		table.autoResizeColumn(column);
	}
}
