package icons;

import java.awt.Color;
import java.awt.event.ActionEvent;

/** The colour picked in the highlight palette highlights the selected text. */
class HighlightColorListener implements ColorPaletteListener {
	private final TextToolBar toolBar;
	private final ActionEvent event;

	HighlightColorListener(TextToolBar toolBar, ActionEvent event) {
		this.toolBar = toolBar;
		this.event = event;
	}

	public void colorSelected(Color color) {
		toolBar.editor.performAction(new SetHighlightColorAction(color.toString(), color), new ActionEvent(event.getSource(), 0, ""));
	}
}
