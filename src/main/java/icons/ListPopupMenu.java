/*
 * Wraps a given JList in a borderless scroll pane and sizes the popup from that pane. The list's
 * row count is fixed once, at construction.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

/**
 * A popup that shows a list of values to pick from (font names, font sizes), scrolling when it
 * has more than a screenful of rows.
 */
class ListPopupMenu extends JPopupMenu {

	private static final int VISIBLE_ROWS = 12;

	private final JList list;

	ListPopupMenu(JList list) {
		this.list = list;
		setLayout(new BorderLayout());
		// Visible rows are clamped to 1..12: 30 items show 12 rows and scroll, 5 items show 5, and
		// an empty model still reserves one row.
		list.setVisibleRowCount(Math.min(VISIBLE_ROWS, Math.max(1, list.getModel().getSize())));
		JScrollPane scroll = new JScrollPane(list);
		scroll.setBorder(BorderFactory.createEmptyBorder());
		add(scroll, BorderLayout.CENTER);
		Dimension size = scroll.getPreferredSize();
		// The preferred size is read only after the row count is set, so it reflects the clamped
		// height; it is padded by 4 pixels in each direction.
		setPopupSize(new Dimension(size.width + 4, size.height + 4));
	}

	public JList getList() {
		return list;
	}
}
