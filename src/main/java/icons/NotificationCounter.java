/*
 * Keeps one unread counter per session in a weakly keyed map, so an entry can go once its session
 * is no longer referenced elsewhere. setCount clamps the value under the lock and then fires a
 * "count" change to listeners outside it.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The number of new (unread) notifications of a server session. Views that show the number
 * listen to its "count" property.
 */
public final class NotificationCounter
{
	/**
	 * Guarded by the static synchronized getInstance.
	 */
	private static final Map<ServerSession, NotificationCounter> COUNTERS = new WeakHashMap<ServerSession, NotificationCounter>();

	private final PropertyChangeSupport support = new PropertyChangeSupport(this);
	private int count;

	private NotificationCounter()
	{
	}

	/** The counter of the session, made on first use. */
	public static synchronized NotificationCounter getInstance(ServerSession session)
	{
		NotificationCounter counter = COUNTERS.get(session);
		if (counter == null)
		{
			counter = new NotificationCounter();
			COUNTERS.put(session, counter);
		}
		return counter;
	}

	public synchronized int getCount()
	{
		return count;
	}

	/** Sets the number; a negative number counts as 0. */
	public void setCount(int count)
	{
		int old;
		synchronized (this)
		{
			old = this.count;
			// For example, -3 is stored as 0.
			this.count = Math.max(0, count);
		}
		// PropertyChangeSupport fires nothing when the old and new values are equal, so setting
		// the same count notifies no one.
		support.firePropertyChange("count", old, getCount());
	}

	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		support.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		support.removePropertyChangeListener(listener);
	}
}
