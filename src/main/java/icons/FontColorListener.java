/*
 * Turns a palette pick into a font colour action run by the toolbar's editor, reusing the source
 * of the event that opened the palette.
 */
package icons;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.Action;

/** The colour picked in the font colour palette becomes the font colour of the selected text. */
class FontColorListener implements ColorPaletteListener {
	private final TextToolBar toolBar;
	private final ActionEvent event;

	FontColorListener(TextToolBar toolBar, ActionEvent event) {
		this.toolBar = toolBar;
		this.event = event;
	}

	public void colorSelected(Color color) {
		// A fresh event with id 0 and an empty command carries over only the original source.
		toolBar.editor.performAction(createAction(color), new ActionEvent(event.getSource(), 0, ""));
	}

	/** The action that gives the selected text the colour. */
	Action createAction(Color color) {
		// The colour's toString serves as the action's name.
		return new SetFontColorAction(color.toString(), color);
	}
}
