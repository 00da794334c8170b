/*
 * Static helpers: null-aware equality under several names, and a simple English pluralizer.
 */
package icons;

/** Small text helpers. */
public class StringUtils {
	private StringUtils() {
	}

	/** Equal texts, where two nulls are equal and null differs from any text. */
	public static boolean equals(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Same result as equals; areEqual, equalsNullSafe and isEqual all delegate to it.
	 */
	public static boolean areEqual(Object a, Object b) {
		return equals(a, b);
	}

	public static boolean equalsNullSafe(Object a, Object b) {
		return equals(a, b);
	}

	public static boolean isEqual(Object a, Object b) {
		return equals(a, b);
	}

	/** The English plural of a noun: "Class" gives "Classes", "Entity" "Entities", "Diagram" "Diagrams". */
	public static String pluralize(String noun) {
		if (noun == null || noun.length() == 0) {
			return noun;
		}
		String lower = noun.toLowerCase();
		// A consonant before the final y takes ies, while "Day" keeps its y and gets s; an
		// uppercase final Y gives IES, so "CITY" gives "CITIES".
		if (lower.endsWith("y") && noun.length() > 1 && "aeiou".indexOf(lower.charAt(lower.length() - 2)) < 0) {
			return noun.substring(0, noun.length() - 1) + (Character.isUpperCase(noun.charAt(noun.length() - 1)) ? "IES" : "ies");
		}
		// All-caps nouns get uppercase suffixes, so "BOX" gives "BOXES"; a noun with no letters is
		// not counted as all-caps.
		boolean upper = noun.equals(noun.toUpperCase()) && !noun.equals(lower);
		if (lower.endsWith("s") || lower.endsWith("x") || lower.endsWith("z") || lower.endsWith("ch") || lower.endsWith("sh")) {
			return noun + (upper ? "ES" : "es");
		}
		return noun + (upper ? "S" : "s");
	}
}
