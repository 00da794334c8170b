/*
 * Collects appended text as bytes in a growing buffer and hashes the whole buffer with MD5 when
 * digest() or build() is called. The buffer is never cleared, so each call hashes everything
 * appended so far.
 */
package icons;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests: of a block of bytes (16 bytes, digest(byte[])), or of texts appended one after
 * the other (as lower-case hex, build or digest).
 */
public class HashBuilder {

	private final ByteArrayOutputStream data = new ByteArrayOutputStream();

	/** The 16-byte MD5 digest of the bytes. */
	public static byte[] digest(byte[] bytes) {
		try {
			return MessageDigest.getInstance("MD5").digest(bytes);
		}
		catch (NoSuchAlgorithmException e) {
			// Every Java SE platform must provide MD5, so this checked exception is not expected
			// and is rethrown unchecked.
			throw new IllegalStateException(e);
		}
	}

	/** Appends the text in the charset; a null text appends nothing. */
	public HashBuilder append(String text, String charset) throws UnsupportedEncodingException {
		if (text != null) {
			byte[] bytes = text.getBytes(charset);
			data.write(bytes, 0, bytes.length);
		}
		return this;
	}

	/** Same as append. */
	public HashBuilder update(String text, String charset) throws UnsupportedEncodingException {
		return append(text, charset);
	}

	/** The digest of everything appended, as hex. */
	public String digest() {
		byte[] hash = digest(data.toByteArray());
		StringBuilder result = new StringBuilder(hash.length * 2);
		for (byte b : hash) {
			// Each byte gives two hex digits, high nibble first, and masking with 0xf drops the
			// sign bits: byte -1 (0xff) yields "ff" and 0x0a yields "0a".
			result.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
		}
		return result.toString();
	}

	/** Same as digest(). */
	public String build() {
		return digest();
	}
}
