/*
 * Provides the abstract header component of a table view. Subclasses give its height and map
 * points to columns, and editColumnAt combines the two to open the title editor at a click.
 */
package icons;

import javax.swing.JComponent;

/**
 * The header row of a table view: it shows the column titles and lets the user edit them.
 */
public abstract class TableHeader extends JComponent {
	protected final TableView view;

	protected TableHeader(TableView view) {
		this.view = view;
	}

	public TableView getView() {
		return view;
	}

	/** The height of the header at zoom 1. */
	public abstract int getHeaderHeight();

	/** The column whose title is at the point (header coordinates), or null. */
	public abstract TableColumn getColumnAt(int x, int y);

	/**
	 * Opens the title editor on the column.
	 * @param preset a number to start the text with, or null to edit the current title
	 */
	public abstract void editColumn(TableColumn column, Integer preset);

	/** Opens the title editor on the column at the point (header coordinates), if any. */
	public void editColumnAt(int x, int y) {
		// A null column means the point is on no title, and then no editor opens; passing a null
		// preset edits the current title.
		TableColumn column = getColumnAt(x, y);
		if (column != null) {
			editColumn(column, null);
		}
	}
}
