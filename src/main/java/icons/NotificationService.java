/*
 * Wraps the session's request manager for notification requests. Each request first checks that
 * the session still has a connection and that a service was given. If not, the callback fails and
 * no request is sent. Answers and failures are posted with SwingUtilities.invokeLater, so
 * callbacks run on the event thread. The one exception is the early failure of
 * showNotificationDetail, which reaches the callback directly on the calling thread.
 */
package icons;

import com.vp.postmania.model.TWKPostManiaShowNotificationDetailResultData;

import javax.swing.SwingUtilities;

/**
 * The notification requests of a server session: runs them on the session's request manager and
 * hands the answers to the callbacks on the event thread.
 */
public class NotificationService
{
	private final ServerSession session;

	public NotificationService(ServerSession session)
	{
		this.session = session;
	}

	/**
	 * Fetches the notifications current for the session's user through the messaging service. The
	 * callback gets a TWKPostmaniaRefreshResultData, or the failure, on the event thread; without
	 * a connection it fails at once, without a request.
	 */
	public void fetchNotifications(PostmaniaService service, Callback callback)
	{
		ServerConnection connection = session.getConnection();
		if (connection == null || service == null)
		{
			failLater(callback);
			return;
		}
		Object settings = connection.getSettings();
		// The user name is sent only when the connection's settings are a ServerConfig; otherwise
		// loadByName gets null.
		String userName = settings instanceof ServerConfig ? ((ServerConfig)settings).getUserName() : null;
		session.getRequestManager().loadByName(service, userName, onEventThread(callback));
	}

	/**
	 * Fetches the page of notifications that follows the given one (older ones). The callback gets
	 * a TWKPostmaniaNotificationsResultData, or the failure, on the event thread.
	 */
	public void fetchNotificationsBefore(PostmaniaService service, int notificationId, Callback callback)
	{
		if (session.getConnection() == null || service == null)
		{
			failLater(callback);
			return;
		}
		session.getRequestManager().loadUserItem(service, notificationId, onEventThread(callback));
	}

	/** Stops the server's notification updates to this client; the answer goes to the callback on the event thread. */
	public void unregister(PostmaniaService service, Callback callback)
	{
		if (session.getConnection() == null || service == null)
		{
			failLater(callback);
			return;
		}
		session.getRequestManager().unregister(service, onEventThread(callback));
	}

	private static void failLater(Callback callback)
	{
		// Goes through onEventThread, so even an immediate failure arrives on the event thread
		// after the caller's call has returned, never inside it.
		onEventThread(callback).onError(new ServiceException2("The connection to the server is closed"));
	}

	/** A callback that hands the result or failure on to the given one on the event thread. */
	private static Callback onEventThread(final Callback callback)
	{
		return new Callback()
		{
			public void onResult(final Object result)
			{
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						callback.onResult(result);
					}
				});
			}

			public void onError(final Throwable error)
			{
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						callback.onError(error);
					}
				});
			}
		};
	}

	/**
	 * Fetches the detail text of a notification over the given connection. A connection that is
	 * no longer the session's fails at once, without a request.
	 */
	public void showNotificationDetail(ServerConnection connection, int notificationId, final ResultCallback<TWKPostManiaShowNotificationDetailResultData> callback)
	{
		// Comparing identity with the session's current connection rejects a request made with a
		// connection that has since been replaced or dropped. This failure is reported at once on
		// the calling thread.
		if (connection == null || connection != session.getConnection())
		{
			callback.onError(new ServiceException2("The connection to the server is closed"));
			return;
		}
		// This method always uses the session's own messaging service, whatever service the other
		// fetches were given. The result is cast to the detail type only on the event thread.
		session.getRequestManager().loadByIndex(session.getPostmaniaService(), notificationId, new Callback()
		{
			public void onResult(final Object result)
			{
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						callback.showDetail((TWKPostManiaShowNotificationDetailResultData)result);
					}
				});
			}

			public void onError(final Throwable error)
			{
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						callback.onError(error);
					}
				});
			}
		});
	}
}
