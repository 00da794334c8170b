/*
 * Getter and setter pairs for the proxy host, port, login and two switches; ProxyDialog reads and
 * writes all of them.
 */
package icons;

/** How to reach a server through an HTTP proxy. */
public interface ProxySettings {
	String getProxyHost();

	void setProxyHost(String proxyHost);

	int getProxyPort();

	void setProxyPort(int proxyPort);

	String getProxyUsername();

	void setProxyUsername(String proxyUsername);

	String getProxyPassword();

	void setProxyPassword(String proxyPassword);

	boolean isUseProxy();

	void setUseProxy(boolean useProxy);

	boolean isNeedLogin();

	void setNeedLogin(boolean needLogin);
}
