/*
 * Declares what the client can ask of a teamwork session: its connection and login state; its
 * request manager and its messaging, notification and project file services; lookups of server
 * projects, project files and keyed items; and registration of startables and connection
 * listeners.
 */
package icons;

/**
 * A session with a teamwork server: the connection to it, whether the user is logged in, the
 * request manager that runs the session's service calls, and the objects started with the session.
 */
public interface ServerSession
{
	/** The connection to the server, or null while not connected. */
	ServerConnection getConnection();

	/**
	 * While this is false, getConnection, getRemoteContext and getProjectFileService are
	 * documented to return null.
	 */
	boolean isConnected();

	/**
	 * Asked separately from isConnected, so the connection state and the login state are two
	 * distinct queries.
	 */
	boolean isLoggedIn();

	/** Whether the server keeps the visual history (the diagram revisions) of the project. */
	boolean supportsVisualHistory(Project project);

	/** The request manager that runs this session's service calls. */
	RequestManager getRequestManager();

	/** The server's messaging service. */
	PostmaniaService getPostmaniaService();

	/** The remote side of the session's messaging (a PostmaniaContext), or null while not connected. */
	Object getRemoteContext();

	/** The notification requests of this session. */
	NotificationService getNotificationService();

	/** The server project that the local project file belongs to, or null. */
	ServerProject findProject(String projectFilePath);

	/** The items the server holds under the key (e.g. the members of a project). */
	Item[] getItems(ItemKey key);

	/** Registers an object to be notified as the session starts and its data changes. */
	void addStartable(Startable startable);

	/** Registers a listener told when the session connects and disconnects. */
	void addListener(SessionListener listener);

	/** What the session works on: the project open in the workspace. */
	SessionContext getContext();

	/** The server's record of the project file at the local path, or null. */
	ProjectFileRef findProjectFile(String projectFilePath);

	/** The server's project file service, or null while not connected. */
	ProjectFileService getProjectFileService();
}
