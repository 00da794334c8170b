/*
 * Turns text typed into a grey placeholder note into a new story on the note's StoryBoard.
 */
package icons;

import java.awt.AWTEvent;
import java.awt.Color;

/**
 * The empty note a story board shows while a new story is typed (hidden otherwise). Confirmed
 * text that is not blank becomes a new story on the board, in one undoable change.
 */
public class PlaceholderNote extends EditableTextNote {

	public PlaceholderNote(StoryBoard canvas) {
		super(canvas);
		setBackground(new Color(240, 240, 240));
		setForeground(new Color(96, 96, 96));
		// hidden from the start, without the subclasses' visibility changes (their fields are not set yet)
		super.setVisible(false);
	}

	protected void applyText(String text, AWTEvent event) {
		// Null, empty or whitespace-only text, such as "   ", adds nothing and opens no batch.
		if (text == null || text.trim().length() == 0) {
			return;
		}
		// The batch brackets both undo notifications and the addStory call, so together they form
		// the single change.
		ChangeBatch batch = new ChangeBatch();
		batch.begin(0);
		UndoManager undoManager = UndoManager.getInstance();
		CaseStoryUIStatusHolder.notifyChanged(undoManager);
		// Surrounding spaces are dropped first: " Login " is added as "Login".
		getCanvas().addStory(text.trim());
		CaseStoryUIStatusHolder.notifyChanged(undoManager);
		batch.end();
	}
}
