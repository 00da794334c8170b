/*
 * Makes names usable as file names through one static method.
 */
package icons;

/**
 * Turns names into names that are safe as file names in a store or on disk.
 */
public class NameUtil {
	private NameUtil() {
	}

	/**
	 * The name with every character that file systems reject (path separators, : * ? " < > | and
	 * control characters) replaced by '_'; leading and trailing blanks and dots are dropped. An
	 * empty result becomes "_".
	 */
	public static String toFileName(String name) {
		if (name == null) {
			return "_";
		}
		StringBuilder sb = new StringBuilder(name.length());
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			// Control characters below 32 and each of the reserved characters are replaced by '_'.
			if (c < 32 || "\\/:*?\"<>|".indexOf(c) >= 0) {
				sb.append('_');
			} else {
				sb.append(c);
			}
		}
		String result = sb.toString().trim();
		// Dots are stripped only after trimming, e.g. " report: v1.. " gives "report_ v1".
		while (result.endsWith(".")) {
			result = result.substring(0, result.length() - 1);
		}
		while (result.startsWith(".")) {
			result = result.substring(1);
		}
		// A name of only dots or blanks, such as "..", gives "_".
		return result.length() == 0 ? "_" : result;
	}
}
