package icons;

/**
 * Something the program or a server session notifies as it starts and changes: when the user
 * interface may start, when the login changes, and when the session's data changes. Each
 * implementation reacts to the notices it needs; the others are ignored.
 */
public interface Startable
{
	/** The user interface may now be built; called once, on start-up. */
	default void runOnEdt()
	{
	}

	/** The user logged in or out of the server. */
	default void onLoginChanged()
	{
	}

	/** The data the session serves has changed. */
	default void onChange()
	{
	}
}
