/*
 * Named ForegroundAction that applies one fixed foreground colour to the selected text of the
 * acting editor.
 */
package icons;

import java.awt.Color;

import javax.swing.text.StyledEditorKit;

/** Gives the selected text the font colour. */
class SetFontColorAction extends StyledEditorKit.ForegroundAction {
	SetFontColorAction(String name, Color color) {
		super(name, color);
	}
}
