/*
 * Gives read access to one sheet's name, size and cell texts by zero-based column and row.
 */
package icons;

/** The cells of one sheet read back from a workbook, as text by column and row. */
public interface SheetData {

	String getName();

	int getRowCount();

	int getColumnCount();

	/** The text of the cell, null when the cell is empty or outside the sheet. */
	String getText(int column, int row);
}
