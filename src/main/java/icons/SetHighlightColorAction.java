/*
 * Editor action that sets the character background attribute to one fixed colour on the selection
 * of the editor that fired the event.
 */
package icons;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.JEditorPane;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledEditorKit;

/** Highlights the selected text with the colour (its background). */
class SetHighlightColorAction extends StyledEditorKit.StyledTextAction {
	private final Color color;

	SetHighlightColorAction(String name, Color color) {
		super(name);
		this.color = color;
	}

	public void actionPerformed(ActionEvent e) {
		JEditorPane editor = getEditor(e);
		if (editor != null) {
			MutableAttributeSet attributes = new SimpleAttributeSet();
			StyleConstants.setBackground(attributes, color);
			// The false flag merges the background into the existing attributes instead of
			// replacing them, so other styling stays; with no selection, the input attributes
			// change instead.
			setCharacterAttributes(editor, attributes, false);
		}
	}
}
