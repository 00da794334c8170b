/*
 * Bold toggle action whose menu name is the translation of "Bold".
 */
package icons;

import javax.swing.text.StyledEditorKit;

/** Toggles bold on the selected text of the editor's design view. */
class BoldAction extends StyledEditorKit.BoldAction {
	BoldAction(RichTextEditor editor) {
		putValue(NAME, Messages.getInstance().translate("Bold"));
	}
}
