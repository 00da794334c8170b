/*
 * Commits the editor's text when focus leaves the text area for good; temporary losses, such as to
 * another window, leave the edit open.
 */
package icons;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EditorFocusListener extends FocusAdapter {
    final EditorPanel editor;

    EditorFocusListener(EditorPanel editor) {
        this.editor = editor;
    }

    public void focusLost(FocusEvent e) {
        if (!e.isTemporary()) {
            editor.commitText(e);
        }
    }
}
