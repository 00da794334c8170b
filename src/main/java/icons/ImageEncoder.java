/*
 * Static Base64 codec using the standard alphabet with padding; decode throws
 * IllegalArgumentException on text that is not valid Base64.
 */
package icons;

import java.util.Base64;

/** Turns the bytes of an image archive into text that an image canvas carries, and back. */
public final class ImageEncoder {
	private ImageEncoder() {
	}

	public static String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decode(String text) {
		return Base64.getDecoder().decode(text);
	}
}
