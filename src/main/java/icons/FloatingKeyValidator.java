/*
 * Posts the product and the borrowed key id to the server's floating validate path through
 * HttpPoster, using the caller's proxy settings, and wraps the reply in a FloatingKeyStatus.
 */
package icons;

import java.awt.Component;

/**
 * Asks a floating licence server whether a key borrowed from it is still valid. The request goes
 * through the licence server stand-in (HttpPoster), which refuses it, so the key counts as not
 * valid.
 */
public class FloatingKeyValidator {

	private FloatingKeyValidator() {
	}

	public static FloatingKeyStatus validate(String product, String server, String keyId, ProxySettings proxy, Component parent) {
		HttpResult result = HttpPoster.post("http://" + server + "/floating/validate",
				new HttpParameter[] { new HttpParameter("product", product), new HttpParameter("keyId", keyId) },
				HttpPoster.configOf(proxy));
		// An OK reply carries its message, and a failed one carries its error text instead.
		return new FloatingKeyStatus(result.isOk(), result.isOk() ? result.getMessage() : result.getError());
	}
}
