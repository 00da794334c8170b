/*
 * Keyboard dispatcher that the drag handler registers only while a drag runs. Pressing Escape
 * marks the drag cancelled and ends it at once.
 */
package icons;

import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;

class EscapeKeyDispatcher implements KeyEventDispatcher {
    final TaskDragHandler handler;

    EscapeKeyDispatcher(TaskDragHandler handler) {
        this.handler = handler;
    }

    public boolean dispatchKeyEvent(KeyEvent e) {
        if (e.getID() == KeyEvent.KEY_PRESSED) {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                handler.dragCancelled = true;
                handler.endDrag();
            }
        }
        // Returning false lets every key event, Escape included, still reach its normal focus
        // target.
        return false;
    }
}
