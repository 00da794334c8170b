/*
 * A single shared instance holding the user's teamwork connection settings in the Preferences user
 * node for this package; the login state it reports is fixed at false.
 */
package icons;

import java.util.prefs.Preferences;

/**
 * Stand-in for the teamwork server client (no teamwork server is part of this program): it keeps
 * the server connection the user has set up, but reaches no server, so a login never succeeds.
 */
public final class TeamworkService
{
	private static final TeamworkService INSTANCE = new TeamworkService();

	/**
	 * Created once along with the singleton, so every caller reads and writes the same preferences
	 * through it.
	 */
	private final TeamworkConnection connection = new TeamworkConnection(Preferences.userNodeForPackage(TeamworkService.class));

	private TeamworkService()
	{
	}

	public static TeamworkService getInstance()
	{
		return INSTANCE;
	}

	/** The connection the user has set up (its address may be empty). */
	public TeamworkConnection getConnection()
	{
		return connection;
	}

	/** Always false: without a server no user can be logged in. */
	public boolean isLoggedIn()
	{
		return false;
	}
}
