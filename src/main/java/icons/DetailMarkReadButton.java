/*
 * Mark-as-read button for the detail panel: sends the read call for its notification, refreshes
 * the item, and lowers the session's unread counter by one.
 */
package icons;

import com.vp.postmania.model.TWKNotification;

class DetailMarkReadButton extends ActionButton
{
    final ServerSession context;
    final TWKNotification n;
    final NotificationItem item;
    final NotificationDetailPanel panel;

    DetailMarkReadButton(NotificationDetailPanel panel, ServerSession context, TWKNotification n, NotificationItem item)
    {
        this.panel = panel;
        this.context = context;
        this.n = n;
        this.item = item;
    }

    @Override
    protected void performAction()
    {
        try
        {
            // If this call or the refresh throws, the counter stays unchanged and the error is
            // only logged.
            context.getConnection().markNotificationRead(n.getId());

            item.refresh(context);

            // decrement the new notification counter
            NotificationCounter counter = NotificationCounter.getInstance(context);
            counter.setCount(counter.getCount()-1);
        }
        catch (ServiceException2 e)
        {
            ErrorLogger.log(e);
        }
    }
}
