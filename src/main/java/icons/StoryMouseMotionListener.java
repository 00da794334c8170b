/*
 * Forwards left-button drags to the story card that received them, through the card's
 * onMouseDragged. Drags with other buttons, or on components that are not cards, are ignored.
 */
package icons;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

/**
 * The motion half of a story board's mouse handling (NoteMouseHandler is the other half): a drag
 * with the left button on a story card is passed to the card, which moves it on the board.
 */
class StoryMouseMotionListener extends MouseMotionAdapter {
	final StoryBoard canvas;

	StoryMouseMotionListener(StoryBoard canvas) {
		this.canvas = canvas;
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (SwingUtilities.isLeftMouseButton(e)) {
			// The event's component is the one the listener is attached to, so only listeners
			// added to cards reach a card.
			Component c = e.getComponent();
			if (c instanceof UserStoryCard2) {
				((UserStoryCard2) c).onMouseDragged(e);
			}
		}
	}
}
