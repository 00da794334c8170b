/*
 * Passes presses, releases and clicks on a note text area up to its parent container. Moves and
 * drags are not forwarded.
 */
package icons;

import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * A note's text area is read-only and disabled, so the card it sits on handles the mouse: presses,
 * releases and clicks on the note are passed on to the note's parent (in the parent's
 * coordinates), so the card can be selected, dragged or opened through its note.
 */
class NoteMouseListener extends MouseAdapter {
	final CardNoteTextArea note;

	NoteMouseListener(CardNoteTextArea note) {
		this.note = note;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		forward(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		forward(e);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		forward(e);
	}

	/**
	 * The parent is read on every event, so a note moved to another card forwards to its new
	 * parent.
	 */
	private void forward(MouseEvent e) {
		Container parent = note.getParent();
		if (parent != null) {
			// The event is copied with its point translated into the parent's coordinates; a note
			// with no parent drops the event.
			parent.dispatchEvent(SwingUtilities.convertMouseEvent(note, e, parent));
		}
	}
}
