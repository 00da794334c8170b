/*
 * Fired by the auto-close timer. It starts a collapse animation from the current notice's size,
 * and does nothing when no notice is tracked.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NotificationTimeoutListener implements ActionListener {
    public void actionPerformed(ActionEvent e) {
        if (UpdateNotificationDialog.instance != null) {
            UpdateNotificationDialog.instance.startAnimation(UpdateNotificationDialog.instance.getSize(), false);
        }
    }
}
