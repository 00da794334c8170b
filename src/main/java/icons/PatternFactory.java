/*
 * Turns a wildcard search text into a compiled regular expression in a single pass. The plain
 * characters between wildcards are gathered into runs, and each run is quoted once instead of
 * character by character.
 */
package icons;

import java.util.regex.Pattern;

/**
 * Makes the patterns of the search fields: the searched text is matched anywhere, ignoring case;
 * "*" stands for any run of characters and "?" for any one character, every other character
 * stands for itself.
 */
public final class PatternFactory {
	private static final PatternFactory INSTANCE = new PatternFactory();

	private PatternFactory() {
	}

	public static PatternFactory getInstance() {
		return INSTANCE;
	}

	/** The pattern of the searched text ("a*c" finds "abc" and "ABBC"); null is searched as "". */
	public Pattern compile(String text) {
		StringBuilder regex = new StringBuilder();
		StringBuilder literal = new StringBuilder();
		String source = text == null ? "" : text;
		for (int i = 0; i < source.length(); i++) {
			char c = source.charAt(i);
			if (c == '*' || c == '?') {
				// A finished run is quoted as a whole, so characters such as "." or "(" match
				// literally. For example, "a.b*" becomes the quoted "a.b" followed by ".*?".
				if (literal.length() > 0) {
					regex.append(Pattern.quote(literal.toString()));
					literal.setLength(0);
				}
				// "*" becomes the reluctant ".*?", which can also match nothing.
				regex.append(c == '*' ? ".*?" : ".");
			} else {
				literal.append(c);
			}
		}
		if (literal.length() > 0) {
			regex.append(Pattern.quote(literal.toString()));
		}
		// DOTALL lets the wildcards cross line breaks. The pattern is unanchored, and an empty or
		// null text gives an empty pattern, which find matches in any text.
		return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL);
	}
}
