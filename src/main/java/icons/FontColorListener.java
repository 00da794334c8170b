package icons;

import java.awt.Color;
import java.awt.event.ActionEvent;

/** The colour picked in the font colour palette becomes the font colour of the selected text. */
class FontColorListener implements ColorPaletteListener {
	private final TextToolBar toolBar;
	private final ActionEvent event;

	FontColorListener(TextToolBar toolBar, ActionEvent event) {
		this.toolBar = toolBar;
		this.event = event;
	}

	public void colorSelected(Color color) {
		toolBar.editor.performAction(new SetFontColorAction(color.toString(), color), new ActionEvent(event.getSource(), 0, ""));
	}
}
