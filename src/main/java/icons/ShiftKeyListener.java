/*
 * Keyboard handling for a card being dragged. Escape sets the card's ignoreRelease flag, cancels
 * the drag and resets any hover target's drop index. Pressing Shift shows the drag preview's add
 * icon and releasing it hides it, but only while the card's canvas accepts a drop of this card.
 */
package icons;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ShiftKeyListener extends KeyAdapter {
	final UserStoryCard2 card;

	ShiftKeyListener(UserStoryCard2 owner) {
		super();
		card = owner;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		int keyCode = e.getKeyCode();

		if (keyCode == KeyEvent.VK_ESCAPE) {
			card.ignoreRelease = true;
			card.cancelDrag();
			// A hover target exists only while the drag is over a board, so the reset is skipped
			// otherwise.
			if (card.hoverTarget != null) {
				// -1 is passed so the hover target no longer holds a drop index from this drag.
				card.hoverTarget.setDropIndex(-1);
			}
		} else if (isShiftHeld(keyCode)) {
			card.dragPreview.setAddIconVisible(true);
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		int keyCode = e.getKeyCode();

		if (isShiftHeld(keyCode)) {
			card.dragPreview.setAddIconVisible(false);
		}
	}

	/**
	 * Shift counts only when the card's board accepts dropped copies of this card.
	 */
	private boolean isShiftHeld(int keyCode) {
		return keyCode == KeyEvent.VK_SHIFT && (card.getCanvas().acceptsDrop(card));
	}
}
