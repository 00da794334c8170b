/*
 * Gives TableCell a public add method through which layout code appends texts and icons in order.
 */
package icons;

/**
 * A cell of a table laid out for a report (see {@link TableLayout}): texts and icons are added to
 * it in order.
 */
public class TableCellLayout extends TableCell {

	/** Adds a text or an icon element after the cell's contents. */
	public void add(Object content) {
		addContent(content);
	}
}
