/*
 * Reuses Swing's underline toggle, which acts on the text pane the event comes from or on the
 * focused one, and only adds a translated name.
 */
package icons;

import javax.swing.text.StyledEditorKit;

/** Toggles underline on the selected text of the editor's design view. */
class UnderlineAction extends StyledEditorKit.UnderlineAction {
	UnderlineAction(RichTextEditor editor) {
		putValue(NAME, Messages.getInstance().translate("Underline"));
	}
}
