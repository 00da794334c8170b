/*
 * Gives the exported sheet its own cell type, with all behaviour taken from TextCell.
 */
package icons;

/**
 * A text cell of an exported sheet (see {@link TextCell}).
 */
public class SheetCell extends TextCell {
	public SheetCell(int column, int row, String text) {
		super(column, row, text);
	}
}
