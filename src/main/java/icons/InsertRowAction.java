/*
 * Builds a tr with one empty td per cell of the caret's row and inserts it as a sibling before or
 * after that row.
 */
package icons;

import java.io.IOException;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.html.HTMLDocument;

/** Inserts an empty row (with as many cells as the caret's row) above or below the caret's row. */
class InsertRowAction extends TableEditAction {
	private final boolean above;

	InsertRowAction(RichTextEditor editor, boolean above) {
		super(editor, above ? "Insert Row Above" : "Insert Row Below");
		this.above = above;
	}

	void edit(HTMLDocument document, Element table, Element row, Element cell) throws BadLocationException, IOException {
		StringBuilder html = new StringBuilder("<tr>");
		// At least one cell, so a row without cells still yields a new row with one td.
		for (int i = 0; i < Math.max(1, row.getElementCount()); i++) {
			html.append("<td></td>");
		}
		html.append("</tr>");
		if (above) {
			document.insertBeforeStart(row, html.toString());
		} else {
			document.insertAfterEnd(row, html.toString());
		}
	}
}
