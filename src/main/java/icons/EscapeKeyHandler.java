/*
 * Key listener that InspectorPanel.mouseDragged installs on the dragged component; on Escape it
 * ends the drag through fields it shares with the panel.
 */
package icons;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Cancels a running drag when Escape is pressed.
class EscapeKeyHandler extends KeyAdapter {
    final InspectorPanel panel;

    EscapeKeyHandler(InspectorPanel panel) {
        this.panel = panel;
    }

    public void keyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            evt.consume();
            // Setting cancelled makes the next left-button release skip finishDrag and only reset
            // the flag; the listener then removes itself, so one drag ends here only once.
            this.panel.cancelled = true;
            this.panel.host.getDragImage().setDropAllowed(false);
            Component comp = evt.getComponent();
            comp.removeKeyListener(this.panel.escapeListener);
            this.panel.escapeListener = null;
            this.panel.host.finishDrag(comp);
        }
    }
}
