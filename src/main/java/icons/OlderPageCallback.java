package icons;

import com.vp.postmania.model.TWKPostmaniaNotificationsResultData;

/**
 * Receives (on the event thread) the page of older notifications asked for by
 * NotificationPanel.requestOlderPage, appends it to the list, and lets scrolling ask again.
 */
class OlderPageCallback implements Callback {
    final NotificationPanel panel;

    OlderPageCallback(NotificationPanel panel) {
        this.panel = panel;
    }

    public void onResult(Object result) {
        TWKPostmaniaNotificationsResultData data = (TWKPostmaniaNotificationsResultData) result;
        if (data != null && data.getErrorMessage() != null) {
            ErrorLogger.log(data.getErrorMessage());
        } else if (data != null && data.getNotifications() != null && data.getNotifications().length > 0) {
            panel.updateNotifications(data.getNotifications(), true);
        }
        panel.loadingMore = false;
    }

    public void onError(Throwable t) {
        ErrorLogger.log(t);
        panel.loadingMore = false;
    }
}
