/*
 * Defines an editor action that inserts a fixed, bordered two-by-two HTML table at the caret.
 */
package icons;

import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

/** Inserts a table of two rows and two columns at the caret. */
class TableAction extends HTMLEditorKit.InsertHTMLTextAction {
	TableAction(RichTextEditor editor) {
		// BODY is the parent tag the HTML goes under, and TABLE is the first tag of the inserted
		// HTML.
		super(Messages.getInstance().translate("Insert Table"),
				"<table border=\"1\"><tr><td></td><td></td></tr><tr><td></td><td></td></tr></table>", HTML.Tag.BODY, HTML.Tag.TABLE);
	}
}
