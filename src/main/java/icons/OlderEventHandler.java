package icons;

import com.vp.postmania.model.TWKNotification;

/**
 * Appends a page of older notifications to the panel's list, keeping the items it already shows.
 */
class OlderEventHandler implements NotificationCallback {
    final NotificationPanel panel;

    OlderEventHandler(NotificationPanel panel) {
        this.panel = panel;
    }

    public void onNotifications(TWKNotification[] notifications) {
        if (notifications != null && notifications.length > 0) {
            panel.updateNotifications(notifications, true);
        }
    }
}
