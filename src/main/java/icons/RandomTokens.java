/*
 * next fills a 24-character array with characters drawn uniformly from 36 lowercase letters and
 * digits by one shared SecureRandom, giving 36^24 possible tokens.
 */
package icons;

import java.security.SecureRandom;

/** Random tokens of letters and digits, e.g. to stand in for a character while text is parsed. */
public final class RandomTokens {

	private static final char[] DIGITS = "abcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
	private static final int LENGTH = 24;
	private static final SecureRandom RANDOM = new SecureRandom();

	private RandomTokens() {
	}

	/** A new token of 24 letters and digits. */
	public static String next() {
		char[] token = new char[LENGTH];
		for (int i = 0; i < LENGTH; i++) {
			token[i] = DIGITS[RANDOM.nextInt(DIGITS.length)];
		}
		return new String(token);
	}
}
