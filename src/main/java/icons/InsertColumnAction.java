/*
 * Finds the caret's column index in its row, then inserts an empty td next to the cell at that
 * index in every row of the table.
 */
package icons;

import java.io.IOException;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.html.HTMLDocument;

/** Inserts an empty cell in every row of the table, before or after the caret's column. */
class InsertColumnAction extends TableEditAction {
	private final boolean before;

	InsertColumnAction(RichTextEditor editor, boolean before) {
		super(editor, before ? "Insert Column Left" : "Insert Column Right");
		this.before = before;
	}

	void edit(HTMLDocument document, Element table, Element row, Element cell) throws BadLocationException, IOException {
		int column = columnOf(row, cell);
		for (int i = 0; i < table.getElementCount(); i++) {
			Element tableRow = table.getElement(i);
			// Non-row children and empty rows get no new cell.
			if (!isRow(tableRow) || tableRow.getElementCount() == 0) {
				continue;
			}
			// Rows shorter than the caret's row get the cell beside their last cell; for example,
			// column 3 in a two-cell row uses cell 1.
			Element target = tableRow.getElement(Math.min(column, tableRow.getElementCount() - 1));
			if (before) {
				document.insertBeforeStart(target, "<td></td>");
			} else {
				document.insertAfterEnd(target, "<td></td>");
			}
		}
	}
}
