/*
 * Keeps the notification anchored to its owner's bottom-right corner by recomputing its position
 * each time the owner window moves or is resized.
 */
package icons;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class NotificationRepositionListener extends ComponentAdapter {
    final UpdateNotificationDialog dialog;

    NotificationRepositionListener(UpdateNotificationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void componentMoved(ComponentEvent e) {
        dialog.positionNearOwner();
    }

    @Override
    public void componentResized(ComponentEvent e) {
        dialog.positionNearOwner();
    }
}
