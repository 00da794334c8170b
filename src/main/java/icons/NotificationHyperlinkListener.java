/*
 * Handles links in the notification text. An activated link closes the dialog first and then runs
 * the supplied action. Hover enter and exit events are ignored.
 */
package icons;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class NotificationHyperlinkListener implements HyperlinkListener {
    final Runnable action;
    final UpdateNotificationDialog dialog;

    NotificationHyperlinkListener(UpdateNotificationDialog dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    public void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
        dialog.dismiss();
        action.run();
    }
}
}
