/*
 * On any action event, flushes the board's pending hint label and clears the reference, so a
 * repeated event finds nothing to flush.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeferredActionListener implements ActionListener {
    final StoryBoard canvas;

    DeferredActionListener(StoryBoard canvas) {
        this.canvas = canvas;
    }

    public void actionPerformed(ActionEvent e) {
        if (canvas.hintLabel != null) {
            canvas.hintLabel.flush();
            canvas.hintLabel = null;
        }
    }
}
