/*
 * Stores the proxy the licence client uses in one properties file, created on first use and shared
 * afterwards. Each getter and setter maps to one key through SettingsStore. Absent keys read as
 * null for strings, 0 for the port and false for both flags, so an empty file means no proxy and
 * no login. The password goes through the same setString as every other value.
 */
package icons;

/**
 * How the licence client reaches the licence service: the proxy settings kept in
 * license-proxy.properties of the application folder.
 */
public class LicenseSource extends SettingsStore implements ProxySettings {
	public static final String FILE_NAME = "license-proxy.properties";

	private static LicenseSource source;

	protected LicenseSource() {
		super(FILE_NAME);
	}

	/** The settings in use (read on first use). */
	public static synchronized LicenseSource getSource() {
		// Created lazily under the class lock, so concurrent first calls end up sharing one
		// instance.
		if (source == null) {
			source = new LicenseSource();
		}
		return source;
	}

	public String getProxyHost() {
		return getString("proxy_host", null);
	}

	public void setProxyHost(String proxyHost) {
		setString("proxy_host", proxyHost);
	}

	public int getProxyPort() {
		return getInt("proxy_port", 0);
	}

	public void setProxyPort(int proxyPort) {
		setInt("proxy_port", proxyPort);
	}

	public String getProxyUsername() {
		return getString("proxy_username", null);
	}

	public void setProxyUsername(String proxyUsername) {
		setString("proxy_username", proxyUsername);
	}

	public String getProxyPassword() {
		return getString("proxy_password", null);
	}

	public void setProxyPassword(String proxyPassword) {
		setString("proxy_password", proxyPassword);
	}

	public boolean isUseProxy() {
		return getBoolean("use_proxy", false);
	}

	public void setUseProxy(boolean useProxy) {
		setBoolean("use_proxy", useProxy);
	}

	public boolean isNeedLogin() {
		return getBoolean("need_login", false);
	}

	public void setNeedLogin(boolean needLogin) {
		setBoolean("need_login", needLogin);
	}
}
