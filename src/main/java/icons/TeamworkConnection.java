/*
 * Reads and writes two string entries in the Preferences node it is given, so the values outlive
 * the run and are shared by every instance on the same node. Null values are stored as empty
 * strings, and the getters also return an empty string when an entry is missing.
 */
package icons;

import java.util.prefs.Preferences;

/**
 * The teamwork server the user has set up: its address and the user name to log in with, kept in
 * the user's preferences. An empty address means no server is set up.
 */
public class TeamworkConnection
{
	private static final String ADDRESS_KEY = "teamworkServerAddress";
	private static final String USER_KEY = "teamworkUserName";

	private final Preferences preferences;

	TeamworkConnection(Preferences preferences)
	{
		this.preferences = preferences;
	}

	/** The server address, or "" when no server is set up. */
	public String getServerAddress()
	{
		return preferences.get(ADDRESS_KEY, "");
	}

	public void setServerAddress(String address)
	{
		preferences.put(ADDRESS_KEY, address == null ? "" : address);
	}

	public String getUserName()
	{
		return preferences.get(USER_KEY, "");
	}

	public void setUserName(String userName)
	{
		preferences.put(USER_KEY, userName == null ? "" : userName);
	}
}
