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
	 * Fetches the detail text of a notification over the given connection. A connection that is
	 * no longer the session's fails at once, without a request.
	 */
	public void showNotificationDetail(ServerConnection connection, int notificationId, final ResultCallback<TWKPostManiaShowNotificationDetailResultData> callback)
	{
		if (connection == null || connection != session.getConnection())
		{
			callback.onError(new ServiceException2("The connection to the server is closed"));
			return;
		}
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
