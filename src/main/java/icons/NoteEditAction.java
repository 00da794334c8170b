/*
 * On any action event, passes the card and the story it currently holds to StoryCommands.edit.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoteEditAction implements ActionListener {
    final UserStoryCard2 note;
    final StoryBoard canvas;

    NoteEditAction(StoryBoard canvas, UserStoryCard2 note) {
        this.canvas = canvas;
        this.note = note;
    }

    public void actionPerformed(ActionEvent e) {
        StoryCommands.edit(note, note.getStory());
    }
}
