/*
 * Holds a proxy's settings in fields that cannot change; HttpPoster.configOf fills them from
 * ProxySettings.
 */
package icons;

/** The proxy an HTTP request goes through: whether one is used, where, and its login. */
public class HttpProxyConfig {

	private final boolean enabled;

	private final String host;

	/**
	 * Kept as text, as configOf stores it.
	 */
	private final String port;

	private final boolean authenticated;

	private final String userName;

	private final String password;

	/**
	 * Values are stored as given; configOf passes nulls when there are no settings.
	 */
	public HttpProxyConfig(boolean enabled, String host, String port, boolean authenticated, String userName, String password) {
		this.enabled = enabled;
		this.host = host;
		this.port = port;
		this.authenticated = authenticated;
		this.userName = userName;
		this.password = password;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getHost() {
		return host;
	}

	public String getPort() {
		return port;
	}

	public boolean isAuthenticated() {
		return authenticated;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}
}
