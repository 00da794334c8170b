/*
 * Watches key presses in the editor's text area and routes the two ending keys to EditorPanel;
 * plain Enter is not handled here, so the text area receives it as usual.
 */
package icons;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EditorKeyListener extends KeyAdapter {
    final EditorPanel editor;

    EditorKeyListener(EditorPanel editor) {
        this.editor = editor;
    }

    public void keyPressed(KeyEvent e) {
        int keyCode = e.getKeyCode();

        // Escape discards the edit, Ctrl+Enter commits it
        if (keyCode == KeyEvent.VK_ESCAPE) {
            editor.finishEditing(e);
        } else if (keyCode == KeyEvent.VK_ENTER) {
            if (e.isControlDown()) {
                editor.commitText(e);
            }
        }
    }
}
