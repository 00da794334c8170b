/*
 * Action listener that answers any action event by asking the story board to show its context
 * menu.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CanvasLayoutAction implements ActionListener {
    final StoryBoard canvas;

    CanvasLayoutAction(StoryBoard canvas) {
        this.canvas = canvas;
    }

    public void actionPerformed(ActionEvent e) {
        canvas.showContextMenu();
    }
}
