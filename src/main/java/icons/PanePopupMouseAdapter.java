/*
 * Shows the message pane's tab popup menu on the platform popup trigger. Both press and release
 * are checked because platforms differ in which of the two reports the trigger.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanePopupMouseAdapter extends MouseAdapter {
    final MessagePane messagePane;

    PanePopupMouseAdapter(MessagePane messagePane) {
        this.messagePane = messagePane;
    }

    public void mousePressed(MouseEvent e) {
        if (e.isPopupTrigger()) {
            this.messagePane.showPopupMenu(e);
        }
    }

    public void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger()) {
            this.messagePane.showPopupMenu(e);
        }
    }
}
