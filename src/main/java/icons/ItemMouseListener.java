/*
 * Listens on NotificationItem rows of a NotificationPanel. The server call comes first, and only
 * after it succeeds does the code change the notification's flag, redraw the row, lower the
 * session's counter and fire an event on the session's bus.
 */
package icons;

import com.vp.postmania.model.TWKNotification;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Marks a clicked unread notification read on the server, then shows the row as read and lowers the
 * session's new-notification counter and the unread count of the panel's selected group. On
 * ServiceException2 (the server refused) the error is only logged and nothing changes.
 */
class ItemMouseListener extends MouseAdapter {
    /**
     * Gives access to the session through its context, and to the selected group.
     */
    final NotificationPanel panel;

    ItemMouseListener(NotificationPanel panel) {
        this.panel = panel;
    }

    public void mouseClicked(MouseEvent e) {
        if (!(e.getSource() instanceof NotificationItem)) {
            return;
        }
        NotificationItem item = (NotificationItem) e.getSource();
        TWKNotification n = item.getNotification();
        ServerSession session = panel.context.getSession();
        ServerConnection connection = session.getConnection();
        // Read notifications are left alone, so the counter is lowered at most once for each
        // notification in this listener; with no connection nothing happens either.
        if (n.isRead() || connection == null) {
            return;
        }
        try {
            connection.markNotificationRead(n.getId());
        } catch (ServiceException2 ex) {
            ErrorLogger.log(ex);
            return;
        }
        // The local flag is set only after the server call returned without an exception.
        n.setRead(true);
        item.refresh(session);

        NotificationCounter counter = NotificationCounter.getInstance(session);
        // The counter is lowered by exactly one, with no check against zero.
        counter.setCount(counter.getCount() - 1);

        NotificationGroup group = panel.getSelectedGroup();
        // With no group selected, the counter still changes but no count-change event is fired.
        if (group != null) {
            EventBus.getInstance(session).getDispatcher().fireItemCountChanged(group.getProjectId(), group.getGroupId(), 1, n.getId());
        }
    }
}
