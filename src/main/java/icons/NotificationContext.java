/*
 * Bundles one server session with the objects its notification list shares. These are a
 * notification service built on the session, a stateless request factory, one lazily made header,
 * and the current group filter. The header writes the filter when a group is chosen, and other
 * code may read it from any thread.
 */
package icons;

/**
 * What a notification list works with: the server session it shows the notifications of, and
 * that session's notification requests.
 */
public class NotificationContext {
	private final ServerSession session;
	private final NotificationService notificationService;
	private final NotificationEventFactory eventFactory = new NotificationEventFactory();
	private NotificationHeader header;
	/**
	 * volatile, so a filter set on the event thread is seen by a thread that builds a request.
	 */
	private volatile String currentFilter;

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

	/** The header shared by the lists of this context (embedded mode), made on first use. */
	public synchronized NotificationHeader getHeader() {
		// The header's constructor receives this context and immediately clears the filter through
		// it.
		if (header == null) {
			header = new NotificationHeader(this);
		}
		return header;
	}

	public NotificationEventFactory getEventFactory() {
		return eventFactory;
	}

	/** The name of the notification group shown, or null for all notifications. */
	public String getCurrentFilter() {
		return currentFilter;
	}

	public void setCurrentFilter(String currentFilter) {
		this.currentFilter = currentFilter;
	}
}
