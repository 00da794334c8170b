/*
 * A rich-text table edit for Delete Row; whether the row or the table goes depends on the table's
 * element count, e.g. one element left removes the table.
 */
package icons;

import javax.swing.text.Element;
import javax.swing.text.html.HTMLDocument;

/** Removes the caret's row; removing the last row removes the table. */
class DeleteRowAction extends TableEditAction {
	DeleteRowAction(RichTextEditor editor) {
		super(editor, "Delete Row");
	}

	void edit(HTMLDocument document, Element table, Element row, Element cell) {
		document.removeElement(table.getElementCount() > 1 ? row : table);
	}
}
