/*
 * A list row that holds one notification and a marked flag. update swaps in the newer notification
 * and then has the subclass rebuild its content through refresh. setMarked repaints so the mark
 * shows at once.
 */
package icons;

import com.vp.postmania.model.TWKNotification;

import javax.swing.JPanel;

/**
 * One row of the notification list: shows a notification, and is marked while it waits to be
 * confirmed by the next answer of the server.
 */
public abstract class NotificationItem extends JPanel
{
	private TWKNotification notification;
	private boolean marked;

	protected NotificationItem(TWKNotification notification)
	{
		this.notification = notification;
	}

	public TWKNotification getNotification()
	{
		return notification;
	}

	public boolean isMarked()
	{
		return marked;
	}

	public void setMarked(boolean marked)
	{
		this.marked = marked;
		repaint();
	}

	/** Shows a newer state of the same notification. */
	public void update(TWKNotification notification, ServerSession session)
	{
		this.notification = notification;
		// The notification is replaced before refresh so that the rebuilt row reads the new state.
		refresh(session);
	}

	/** Rebuilds the row's content from the notification and the session. */
	public abstract void refresh(ServerSession session);
}
