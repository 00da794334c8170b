/*
 * Stateless helpers: a null-aware string equality published under several names, and first-letter
 * capitalization.
 */
package icons;

/**
 * Null-safe comparisons and small changes of text.
 */
public final class TextUtil {

	private TextUtil() {
	}

	/** Whether the two texts are equal; two nulls are equal, null and a text are not. */
	public static boolean equal(String first, String second) {
		// A null first text equals only a null second; otherwise String.equals decides, and it
		// gives false for a null second.
		return first == null ? second == null : first.equals(second);
	}

	/** Same as {@link #equal}. */
	public static boolean areEqual(String first, String second) {
		return equal(first, second);
	}

	/** Same as {@link #equal}. */
	public static boolean isEqual(String first, String second) {
		return equal(first, second);
	}

	/** Same as {@link #equal}. */
	public static boolean sameText(String first, String second) {
		return equal(first, second);
	}

	/** The text with its first character in upper case ("value" gives "Value"); null and empty stay as they are. */
	public static String capitalize(String text) {
		if (text == null || text.length() == 0) {
			return text;
		}
		// Only the first char changes and the rest keeps its case, so "iD" gives "ID".
		return Character.toUpperCase(text.charAt(0)) + text.substring(1);
	}
}
