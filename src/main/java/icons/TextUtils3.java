/*
 * Static string helpers that bring ids and paths into one canonical form before they are split or
 * compared. normalize trims the text, turns backslashes into '/', collapses repeated separators
 * and strips trailing ones. getParentPath and getLastSegment both normalize first and then split
 * on the last '/' of that form. toViewId runs extractId before normalize, so the '#' part is cut
 * off before any separator is touched. The class keeps no state, and its private constructor stops
 * it from being instantiated.
 */
package icons;

/**
 * Helpers for element ids and paths. A path is made of segments joined by '/' (the id of a model
 * view is the id of the element that holds it, '/', and the view name); a reference text holds an
 * id, optionally followed by '#' and the part of the element it points at.
 */
public class TextUtils3 {

	public static final char PATH_SEPARATOR = '/';

	public static final char REFERENCE_SEPARATOR = '#';

	private TextUtils3() {
	}

	/** The id trimmed, with separators repeated or at the end dropped; null stays null. */
	public static String normalize(String id) {
		if (id == null) {
			return null;
		}
		// Trimming happens before backslashes are replaced, so Windows-style input such as " a\b "
		// is treated as "a/b".
		String value = id.trim().replace('\\', PATH_SEPARATOR);
		StringBuilder result = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// A separator is skipped when the last kept character is already one, so "a//b" and
			// "a\/b" both become "a/b".
			if (c == PATH_SEPARATOR && result.length() > 0 && result.charAt(result.length() - 1) == PATH_SEPARATOR) {
				continue;
			}
			result.append(c);
		}
		// The length > 1 guard keeps a lone "/" intact, while "a/b/" becomes "a/b".
		while (result.length() > 1 && result.charAt(result.length() - 1) == PATH_SEPARATOR) {
			result.setLength(result.length() - 1);
		}
		return result.toString();
	}

	/** The id a reference text names: the text before '#', trimmed; null stays null. */
	public static String extractId(String reference) {
		if (reference == null) {
			return null;
		}
		int index = reference.indexOf(REFERENCE_SEPARATOR);
		return (index < 0 ? reference : reference.substring(0, index)).trim();
	}

	/** The path without its last segment; null when the path has a single segment or is null. */
	public static String getParentPath(String path) {
		if (path == null) {
			return null;
		}
		String normalized = normalize(path);
		int index = normalized.lastIndexOf(PATH_SEPARATOR);
		// An index of 0 or -1 gives null, so both "/a" and "a" have no parent. For "a/b/c" the
		// result is "a/b".
		return index <= 0 ? null : normalized.substring(0, index);
	}

	/** The last segment of the path (the whole path when it has one segment); null stays null. */
	public static String getLastSegment(String path) {
		if (path == null) {
			return null;
		}
		String normalized = normalize(path);
		// When there is no separator, lastIndexOf returns -1 and the substring starts at 0, so the
		// whole normalized path is returned.
		return normalized.substring(normalized.lastIndexOf(PATH_SEPARATOR) + 1);
	}

	/** The id of the view a stored id names: the stored id without the reference part. */
	public static String toViewId(String storedId) {
		// Example: " a\b//c/ #part" loses "#part" and is trimmed to "a\b//c/", which normalizes to
		// "a/b/c".
		return normalize(extractId(storedId));
	}
}
