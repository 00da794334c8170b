/*
 * A rich-text table edit that finds a column by the caret cell's index in its row and removes that
 * cell from each row of the HTML table.
 */
package icons;

import javax.swing.text.Element;
import javax.swing.text.html.HTMLDocument;

/** Removes the caret's column from every row; removing the last column removes the table. */
class DeleteColumnAction extends TableEditAction {
	DeleteColumnAction(RichTextEditor editor) {
		super(editor, "Delete Column");
	}

	void edit(HTMLDocument document, Element table, Element row, Element cell) {
		// The caret row has at most one cell, so its column is the only one and the whole table
		// goes.
		if (row.getElementCount() <= 1) {
			document.removeElement(table);
			return;
		}
		int column = columnOf(row, cell);
		// Rows are read again after each removal, which changes the elements of the table.
		for (int i = table.getElementCount() - 1; i >= 0; i--) {
			Element tableRow = table.getElement(i);
			// Non-row children and rows too short to reach the column index are skipped.
			if (isRow(tableRow) && column < tableRow.getElementCount()) {
				document.removeElement(tableRow.getElement(column));
			}
		}
	}
}
