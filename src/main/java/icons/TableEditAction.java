/*
 * Shares the caret lookup of the table-editing actions in the rich text editor. actionPerformed
 * finds the enclosing cell, row and table and calls the subclass's edit with the HTML document. It
 * does nothing outside a table and logs any edit failure. The static helpers let subclasses find a
 * cell's column and recognise row elements.
 */
package icons;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

/**
 * Base of the actions that change the table holding the caret in a rich text editor: each finds
 * the cell, row and table at the caret and edits the HTML document; nothing happens outside a
 * table.
 */
abstract class TableEditAction extends AbstractAction {
	final RichTextEditor editor;

	TableEditAction(RichTextEditor editor, String name) {
		super(Messages.getInstance().translate(name));
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e) {
		// TD is tried first, then TH, so header cells count as cells too.
		Element cell = editor.getEnclosingElement(HTML.Tag.TD);
		if (cell == null) {
			cell = editor.getEnclosingElement(HTML.Tag.TH);
		}
		Element row = editor.getEnclosingElement(HTML.Tag.TR);
		Element table = editor.getEnclosingElement(HTML.Tag.TABLE);
		// Only the table and row are required. A caret in a row but outside any cell passes a null
		// cell to edit, and columnOf then gives 0.
		if (table == null || row == null) {
			return;
		}
		try {
			// The editor pane's document is cast to HTMLDocument, so the pane is expected to hold
			// HTML.
			edit((HTMLDocument) editor.getEditorPane().getDocument(), table, row, cell);
		} catch (BadLocationException ex) {
			// Failures are logged and not rethrown, so a failed edit leaves the document as edit
			// left it and shows no error.
			ErrorLogger.log(ex);
		} catch (IOException ex) {
			ErrorLogger.log(ex);
		}
	}

	abstract void edit(HTMLDocument document, Element table, Element row, Element cell) throws BadLocationException, IOException;

	/** The index of the cell in its row; 0 without a cell. */
	static int columnOf(Element row, Element cell) {
		for (int i = 0; i < row.getElementCount(); i++) {
			// Compares by identity, so the exact child element of this row is found; a cell from
			// another row never matches.
			if (row.getElement(i) == cell) {
				return i;
			}
		}
		return 0;
	}

	/** Whether the element is a row of the table (not one of a nested table). */
	static boolean isRow(Element element) {
		// == works here because HTML.Tag constants are shared instances.
		return element.getAttributes().getAttribute(StyleConstants.NameAttribute) == HTML.Tag.TR;
	}
}
