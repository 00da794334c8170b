/*
 * Commits a note's edit when its text area loses focus permanently; temporary losses, such as a
 * window deactivation, are ignored.
 */
package icons;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class NoteFocusHandler extends FocusAdapter {
    final EditableTextNote note;

    NoteFocusHandler(EditableTextNote note) {
        this.note = note;
    }

    @Override
    public void focusLost(FocusEvent e) {
        if (!e.isTemporary()) {
            note.commitEdit(e);
        }
    }
}
