/*
 * Named StyledEditorKit FontSizeAction that applies one fixed point size to the selected text.
 */
package icons;

import javax.swing.text.StyledEditorKit;

/** Gives the selected text the font size, in points. */
class SetFontSizeAction extends StyledEditorKit.FontSizeAction {
	SetFontSizeAction(String name, int size, RichTextEditor editor) {
		super(name, size);
	}
}
