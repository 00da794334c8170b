/*
 * Creates a blank story card at the board index under a stored point, inserts it, opens its
 * editor, and then scrolls it into view.
 */
package icons;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class NoteCreateAction implements ActionListener {
    private final Point location;
    final StoryBoard canvas;

    public NoteCreateAction(StoryBoard canvas, Point location) {
        this.canvas = canvas;
        this.location = location;
    }

    public void actionPerformed(ActionEvent e) {
        int index = canvas.indexAt(location);
        UserStoryCard2 note = new UserStoryCard2(canvas, null);

        canvas.insertComponent(note, index);
        note.startEditing();

        // Queued with invokeLater, so the scroll runs after the current event finishes and uses
        // the card's bounds as they are then.
        SwingUtilities.invokeLater(new ScrollToNoteTask(this, note));
    }
}
