package icons;

/**
 * The connection a ServerSession holds to its teamwork server. Connections that also serve tasks
 * implement TaskServerConnection.
 */
public interface ServerConnection {

    /** Tells the server's messaging service that the user has read the notification. */
    void markNotificationRead(int notificationId) throws ServiceException2;

    /** The settings the connection was opened with (the server's address and account). */
    Object getSettings();
}
