/*
 * Encodes bytes as URL-safe Base64 without padding: five bytes give seven characters and no equals
 * sign.
 */
package icons;

import java.util.Base64;

/** Turns the bytes of a licence text into text that can be sent in a URL (URL-safe Base64). */
public class LicenseTextEncoder {

	private LicenseTextEncoder() {
	}

	public static String encode(byte[] bytes) {
		return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
	}
}
