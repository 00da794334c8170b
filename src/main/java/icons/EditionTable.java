/*
 * Builds three parallel arrays from one list of edition words when the class loads, so index i in
 * each names the same edition. The comparisons ignore surrounding spaces and one trailing "
 * Edition". sameEdition first compares these stems, then falls back to the ProductInfo edition
 * codes together with the product part left once the edition word is removed.
 */
package icons;

/**
 * The editions a licence can be for, highest first: their full names (the product name, the
 * edition word and "Edition"), their short names and the names without "Edition" that older
 * keys carry. The edition codes are those of ProductInfo.
 */
public class EditionTable {

	/** The edition words, highest edition first. */
	private static final String[] WORDS = {
		"Enterprise", "Simulacian", "Professional", "Animacian", "Standard", "Analyst", "Modeler",
		"Workflowmatic", "Personal", "Community", "Viewer"
	};

	public static final String[] editionNames = new String[WORDS.length];

	public static final String[] shortNames = new String[WORDS.length];

	public static final String[] editionAliases = new String[WORDS.length];

	static {
		String product = ProductInfo.getProductName();
		String abbreviation = ProductInfo.productAbbrev;
		for (int i = 0; i < WORDS.length; i++) {
			// For product P, abbreviation A and the word "Standard": full name "P Standard
			// Edition", short name "A SE", alias "P Standard".
			editionNames[i] = product + " " + WORDS[i] + " Edition";
			shortNames[i] = abbreviation + " " + WORDS[i].charAt(0) + "E";
			editionAliases[i] = product + " " + WORDS[i];
		}
	}

	private EditionTable() {
	}

	/** The name without a trailing " Edition", trimmed. */
	private static String stem(String name) {
		String value = name.trim();
		// Trims first and then removes at most one trailing " Edition"; "  Foo Edition " becomes
		// "Foo".
		return value.endsWith(" Edition") ? value.substring(0, value.length() - " Edition".length()) : value;
	}

	/** Whether the two names are the same edition, with or without "Edition". */
	public static boolean matchesEdition(String name, String edition) {
		return name != null && edition != null && stem(name).equals(stem(edition));
	}

	/** Whether the names are the same edition of the same product. */
	public static boolean sameEdition(String a, String b) {
		if (a == null || b == null) {
			return false;
		}
		if (matchesEdition(a, b)) {
			return true;
		}
		int code = codeOf(a);
		// An unknown code of -1 for a never matches, even when b is unknown too.
		return code != -1 && code == codeOf(b) && productOf(a).equals(productOf(b));
	}

	/** The name without its edition word and "Edition". */
	private static String productOf(String name) {
		String value = stem(name);
		for (String word : WORDS) {
			if (value.endsWith(" " + word)) {
				// Removes the first listed word that ends the stem, with its space; "P
				// Professional Edition" gives "P".
				return value.substring(0, value.length() - word.length() - 1);
			}
		}
		return value;
	}

	public static boolean isKnownEdition(String name) {
		if (name == null) {
			return false;
		}
		for (int i = 0; i < WORDS.length; i++) {
			// Checks only the full names, but the aliases match as well because matchesEdition
			// strips " Edition" from both sides.
			if (matchesEdition(name, editionNames[i])) {
				return true;
			}
		}
		return false;
	}

	/** The edition code of the name (see ProductInfo.getEditionCode); -1 for an unknown one. */
	public static int codeOf(String name) {
		// A null name is passed on as null rather than stemmed.
		return ProductInfo.getEditionCode(name == null ? null : stem(name));
	}
}
