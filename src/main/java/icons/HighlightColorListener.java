/*
 * Reuses the font colour listener's handling and only swaps the action made for a picked colour,
 * so a pick sets the highlight colour instead.
 */
package icons;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.Action;

/** The colour picked in the highlight palette highlights the selected text. */
class HighlightColorListener extends FontColorListener {

	HighlightColorListener(TextToolBar toolBar, ActionEvent event) {
		super(toolBar, event);
	}

	@Override
	Action createAction(Color color) {
		return new SetHighlightColorAction(color.toString(), color);
	}
}
