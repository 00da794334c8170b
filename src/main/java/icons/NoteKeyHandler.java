/*
 * Ends note editing from the keyboard: Escape cancels the edit, and Enter commits it through
 * commitEdit.
 */
package icons;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NoteKeyHandler extends KeyAdapter {
    final EditableTextNote note;

    NoteKeyHandler(EditableTextNote note) {
        this.note = note;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        int code = e.getKeyCode();

        if (code == KeyEvent.VK_ESCAPE) {
            // cancelEdit does not fire the event itself, so it is fired here.
            note.cancelEdit(e);
            note.firePropertyChange(EditableTextNote.EDITING_CANCELED, false, true);
        } else if (code == KeyEvent.VK_ENTER) {
            note.commitEdit(e);
        }
    }
}
