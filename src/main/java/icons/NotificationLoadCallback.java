/*
 * Handles the answer to a notification fetch on the event thread. A usable answer is merged into
 * the panel's list, and the list's empty text becomes the no-notifications message. A missing
 * answer, a server error message or a thrown failure becomes the list's message, and the follow-up
 * is skipped.
 */
package icons;

import com.vp.postmania.model.TWKNotification;
import com.vp.postmania.model.TWKPostmaniaRefreshResultData;

/**
 * Receives (on the event thread) the notifications fetched for a NotificationPanel and merges them
 * into its list, then runs the follow-up, if any. A refused or failed fetch is shown in the list
 * instead; the follow-up then does not run.
 */
class NotificationLoadCallback implements Callback {
    final NotificationPanel panel;
    final Runnable callback;

    NotificationLoadCallback(NotificationPanel panel, Runnable callback) {
        this.panel = panel;
        this.callback = callback;
    }

    public void onResult(Object result) {
        TWKPostmaniaRefreshResultData data = (TWKPostmaniaRefreshResultData) result;
        if (data == null || data.getErrorMessage() != null) {
            panel.list.setMessage(data == null ? Messages.getInstance().translate("The server sent no answer") : data.getErrorMessage());
            return;
        }
        TWKNotification[] notifications = data.getNotifications();
        panel.updateNotifications(notifications, false);
        // Set after the merge; the list draws this text only while the merge has left it with no
        // rows.
        panel.list.setMessage(Messages.getInstance().translate("No notifications"));
        if (callback != null) {
            callback.run();
        }
    }

    public void onError(Throwable t) {
        ErrorLogger.log(t);
        // Some exceptions carry no message, so the exception's toString is shown instead.
        String text = t.getMessage() != null ? t.getMessage() : t.toString();
        panel.list.setMessage(Messages.getInstance().translate("Cannot load notifications") + ": " + text);
    }
}
