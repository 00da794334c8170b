/*
 * A rich-text table edit for Delete Table; the row and cell are ignored and the whole table
 * element goes in one removeElement call.
 */
package icons;

import javax.swing.text.Element;
import javax.swing.text.html.HTMLDocument;

/** Removes the table holding the caret. */
class DeleteTableAction extends TableEditAction {
	DeleteTableAction(RichTextEditor editor) {
		super(editor, "Delete Table");
	}

	void edit(HTMLDocument document, Element table, Element row, Element cell) {
		document.removeElement(table);
	}
}
