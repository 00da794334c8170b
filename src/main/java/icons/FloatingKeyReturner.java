/*
 * Posts a borrowed key back to a floating licence server and maps the HTTP outcome to a one-letter
 * answer.
 */
package icons;

import java.util.Base64;

/**
 * Gives a borrowed floating key back to its server. The answer is "i" (returned) or "e" (the
 * server no longer lent it), and "f" when the server did not take it back; the licence server
 * stand-in (HttpPoster) refuses every request, so the answer is "f" and the key stays borrowed.
 */
public class FloatingKeyReturner {

	public static final String RETURNED = "i", NOT_LENT = "e", FAILED = "f";

	/**
	 * Static use only.
	 */
	private FloatingKeyReturner() {
	}

	public static String returnKey(byte[] key, String product, String server, String keyId, ProxySettings proxy) {
		// Sends the product, the key id and the Base64-encoded key; a null key is sent as an empty
		// string.
		HttpResult result = HttpPoster.post("http://" + server + "/floating/return",
				new HttpParameter[] {
					new HttpParameter("product", product), new HttpParameter("keyId", keyId),
					new HttpParameter("key", Base64.getEncoder().encodeToString(key == null ? new byte[0] : key))
				},
				HttpPoster.configOf(proxy));
		// Only two answers come from here: RETURNED on success and FAILED otherwise.
		return result.isOk() ? RETURNED : FAILED;
	}
}
