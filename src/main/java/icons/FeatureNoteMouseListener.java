/*
 * Turns a left click on a note into a call to its startEditing; other buttons, and any click while
 * the note is disabled, are ignored.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * A left click on the prompt note opens its editor, so a new story can be typed.
 */
class FeatureNoteMouseListener extends MouseAdapter {
    final FeatureNote note;

    FeatureNoteMouseListener(FeatureNote note) {
        this.note = note;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e) && note.isEnabled()) {
            note.startEditing();
        }
    }
}
