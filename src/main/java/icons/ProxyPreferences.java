/*
 * Single shared instance that reads every value afresh from the application's preferences on each
 * call, so changes made elsewhere show up without reloading.
 */
package icons;

/** The HTTP proxy the user set in the preferences, as the licence client reads it. */
public class ProxyPreferences {

	private static final ProxyPreferences INSTANCE = new ProxyPreferences();

	public static ProxyPreferences getInstance() {
		return INSTANCE;
	}

	private UserPreferences preferences() {
		return AppContext2.getInstance().getPreferences();
	}

	/** Whether a proxy is set (it has a host). */
	public boolean isEnabled() {
		// A null or empty host means disabled, whatever the port or login say.
		String host = getHost();
		return host != null && host.length() > 0;
	}

	public String getHost() {
		return preferences().getProxyHost();
	}

	public int getPort() {
		return preferences().getProxyPort();
	}

	public String getUserName() {
		return preferences().getProxyUser();
	}

	public String getPassword() {
		return preferences().getProxyPassword();
	}
}
