/*
 * Answers every post, with or without a timeout, with a 503 result that has an empty body and
 * sends nothing over the network. configOf turns ProxySettings into an HttpProxyConfig, with the
 * port as text.
 */
package icons;

/**
 * Stand-in for the licence server connection. The licence server cannot be reached from this
 * code, so every request posted here is refused: the answer is 503 "licence server not
 * available", with no body, and nothing is sent over the network. The callers' handling of a
 * refused request (messages, staying unlicensed) is what runs.
 */
public class HttpPoster {

	/** The status of every answer. */
	public static final int REFUSED = 503;

	private HttpPoster() {
	}

	/** Posts the parameters to the address; the request is refused (see the class comment). */
	public static HttpResult post(String address, HttpParameter[] parameters, HttpProxyConfig proxy) {
		// Only the address is logged, at debug level; the parameters and the proxy are not read.
		ErrorLogger.logDebug("licence server stand-in refused a request to " + address);
		return new HttpResult(REFUSED, "licence server not available", null);
	}

	/** As post(address, parameters, proxy); the timeout (milliseconds, null for none) is not reached. */
	public static HttpResult post(String address, HttpParameter[] parameters, HttpProxyConfig proxy, Integer timeout) {
		return post(address, parameters, proxy);
	}

	/** The proxy configuration of the settings (none when settings is null). */
	public static HttpProxyConfig configOf(ProxySettings settings) {
		if (settings == null) {
			// Null settings give a disabled configuration with no host, port or login.
			return new HttpProxyConfig(false, null, null, false, null, null);
		}
		// The port is turned into text; for example, 8080 becomes "8080".
		return new HttpProxyConfig(settings.isUseProxy(), settings.getProxyHost(), String.valueOf(settings.getProxyPort()),
				settings.isNeedLogin(), settings.getProxyUsername(), settings.getProxyPassword());
	}
}
