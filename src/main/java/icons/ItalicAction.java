/*
 * Reuses Swing's styled-editor italic toggle, only giving it a menu name translated through
 * Messages.
 */
package icons;

import javax.swing.text.StyledEditorKit;

/** Toggles italic on the selected text of the editor's design view. */
class ItalicAction extends StyledEditorKit.ItalicAction {
	ItalicAction(RichTextEditor editor) {
		putValue(NAME, Messages.getInstance().translate("Italic"));
	}
}
