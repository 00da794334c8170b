/*
 * Receives a page of newer notifications and passes it to the notification panel to merge into its
 * list.
 */
package icons;

import com.vp.postmania.model.TWKNotification;

/**
 * Merges a page of newer notifications into the panel's list.
 */
class NewerEventHandler implements NotificationCallback {
    final NotificationPanel panel;

    NewerEventHandler(NotificationPanel panel) {
        this.panel = panel;
    }

    public void onNotifications(TWKNotification[] notifications) {
        // A null or empty page is dropped, so the panel is not updated for nothing.
        if (notifications != null && notifications.length > 0) {
            panel.updateNotifications(notifications, false);
        }
    }
}
