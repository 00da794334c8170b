/*
 * Button on an unread card that marks its notification read on the server, refreshes the item from
 * the session, then lowers the session's unread counter by one.
 */
package icons;

class CardMarkReadButton extends ActionButton
{
    final ServerSession context;
    final NotificationItem item;
    final NotificationCard card;

    CardMarkReadButton(NotificationCard card, ServerSession context, NotificationItem item)
    {
        this.card = card;
        this.context = context;
        this.item = item;
    }

    @Override
    protected void performAction()
    {
        try
        {
            context.getConnection().markNotificationRead(item.getNotification().getId());

            item.refresh(context);

            // decrement the new notification counter
            NotificationCounter counter = NotificationCounter.getInstance(context);
            counter.setCount(counter.getCount()-1);
        }
        catch (ServiceException2 e)
        {
            // A failed call skips the refresh and the counter change, so only a log entry remains.
            ErrorLogger.log(e);
        }
    }
}
