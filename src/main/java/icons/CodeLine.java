/*
 * Reads whitespace-separated words from the start of the line for as long as they belong to a
 * fixed modifier set. The trimmed remainder is kept as it is.
 */
package icons;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A line of code split into its leading modifier words (such as "public virtual") and the text
 * after them (such as the name of a base class).
 */
public class CodeLine {
	/**
	 * Matching is exact and case-sensitive, so "Public" is not a modifier and ends the scan.
	 */
	private static final Set<String> MODIFIERS = new HashSet<String>(Arrays.asList("public", "protected",
			"private", "internal", "virtual", "static", "abstract", "final", "sealed"));

	private final String modifiers;
	private final String text;

	public CodeLine(String modifiers, String text) {
		this.modifiers = modifiers;
		// Text is never null. Modifiers can be null only when this constructor is called directly
		// with null.
		this.text = text == null ? "" : text;
	}

	/** Splits the line: the leading words that are modifiers, and the rest; an empty line for null. */
	public static CodeLine parse(String line) {
		String rest = line == null ? "" : line.trim();
		StringBuilder modifiers = new StringBuilder();
		while (rest.length() > 0) {
			int end = 0;
			// Finds where the first word ends: for "public virtual Base", end stops at 6, which
			// gives "public".
			while (end < rest.length() && !Character.isWhitespace(rest.charAt(end))) {
				end++;
			}
			String word = rest.substring(0, end);
			if (!MODIFIERS.contains(word)) {
				break;
			}
			modifiers.append(modifiers.length() > 0 ? " " : "").append(word);
			// Trimming the rest skips any run of spaces between words. So "public   virtual Base"
			// gives modifiers "public virtual" and text "Base".
			rest = rest.substring(end).trim();
		}
		return new CodeLine(modifiers.toString(), rest);
	}

	/** The modifier words, separated by single spaces; empty when there are none. */
	public String getModifiers() {
		return modifiers;
	}

	public String getText() {
		return text;
	}
}
