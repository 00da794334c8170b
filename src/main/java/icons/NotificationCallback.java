/*
 * Callback that receives an array of notifications.
 */
package icons;

import com.vp.postmania.model.TWKNotification;

/**
 * Receives, on the event thread, the page of notifications answering a NotificationEvent.
 */
public interface NotificationCallback {
    void onNotifications(TWKNotification[] notifications);
}
