/*
 * A table cell that collects what is written into it through TableCell.addContent. Its methods are
 * named entry points that all forward to inherited methods.
 */
package icons;

/**
 * A cell of the table a matrix diagram is written as: it holds the element of a row or column
 * head, or the texts of a matrix cell.
 */
public class MatrixCellGroup extends TableCell {

	/** Fills the cell with the empty content (e.g. the top-left corner cell). */
	public void setEmptyContent(EmptyContent content) {
		addContent(content);
	}

	/** Same as {@link #setVerticalAlignment}: "top", "center" or "bottom". */
	public void setVerticalAlign(String alignment) {
		setVerticalAlignment(alignment);
	}

	/** Adds the model element written into the cell. */
	public void addElement(MatrixElement element) {
		addContent(element);
	}
}
