/*
 * Inserts an empty ordered or bulleted list item at the caret through Swing's
 * InsertHTMLTextAction, under a translated action name.
 */
package icons;

import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

/** Starts a numbered (ordered) or bulleted list at the caret. */
class ListAction extends HTMLEditorKit.InsertHTMLTextAction {
	ListAction(RichTextEditor editor, boolean ordered) {
		// BODY is the parent tag the fragment goes into, and OL or UL is the first tag of the
		// fragment the kit adds.
		super(Messages.getInstance().translate(ordered ? "Ordered List" : "Bullet List"),
				ordered ? "<ol><li></li></ol>" : "<ul><li></li></ul>", HTML.Tag.BODY, ordered ? HTML.Tag.OL : HTML.Tag.UL);
	}
}
