package icons;

import com.vp.postmania.model.TWKNotification;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DetailMouseListener extends MouseAdapter
{
    final ServerSession session;
    final TWKNotification n;
    final NotificationDetailPanel panel;

    /**
     * Construct the mouse listener.
     * @param panel the panel for which clicks are monitored.
     * @param session the session used for server activity.
     * @param n the notification for which details are being clicked.
     */
    DetailMouseListener(NotificationDetailPanel panel, ServerSession session, TWKNotification n)
    {
        this.panel = panel;
        this.session = session;
        this.n = n;
    }

    /**
     * Every click sends a new request for notification n. The reply is applied by
     * DetailResponseCallback, which hides the link once the text arrives.
     */
    public void mouseClicked(MouseEvent e)
    {
        session.getNotificationService().showNotificationDetail(
            session.getConnection(), n.getId(),
            new DetailResponseCallback(this));
    }
}
