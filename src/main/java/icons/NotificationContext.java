package icons;

/**
 * What a notification list works with: the server session it shows the notifications of, and
 * that session's notification requests.
 */
public class NotificationContext {
	private final ServerSession session;
	private final NotificationService notificationService;

	public NotificationContext(ServerSession session) {
		this.session = session;
		this.notificationService = new NotificationService(session);
	}

	public ServerSession getSession() {
		return session;
	}

	public NotificationService getNotificationService() {
		return notificationService;
	}
}
