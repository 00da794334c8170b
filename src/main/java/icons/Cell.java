/*
 * Adds nothing to TextCell; it only passes on the column, row and text.
 */
package icons;

/**
 * A text cell of an exported sheet (see {@link TextCell}).
 */
public class Cell extends TextCell {
	public Cell(int column, int row, String text) {
		super(column, row, text);
	}
}
