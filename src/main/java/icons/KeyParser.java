/*
 * Uses plain String searches and no regular expressions. The static parse reports its results
 * through one-element array out-parameters, while the instance parse returns a new ParsedKey.
 */
package icons;

/**
 * Reads two kinds of names. A product name ("<product> <edition> Edition", optionally followed by
 * " for <host>") is split into the product and the edition word (static parse). A reference to an
 * element of another project ("<project>::<element path>") is split into the project and the
 * element's path (parse on an instance, giving a ParsedKey).
 */
public class KeyParser {

	/** What separates the project from the element path in a reference. */
	public static final String PROJECT_SEPARATOR = "::";

	/**
	 * Splits the product name: name[0] gets the product, edition[0] the edition word. Returns
	 * whether the text is such a name; when it is not, both stay as they were.
	 */
	public static boolean parse(String text, String[] name, String[] edition) {
		if (text == null) {
			return false;
		}
		String value = text.trim();
		int host = value.indexOf(" Edition for ");
		if (host >= 0) {
			// Cuts off the host part but keeps " Edition": "Foo Pro Edition for X" becomes "Foo
			// Pro Edition".
			value = value.substring(0, host + " Edition".length());
		}
		if (!value.endsWith(" Edition")) {
			return false;
		}
		value = value.substring(0, value.length() - " Edition".length());
		// The edition is the last word: "Foo Bar Pro" gives product "Foo Bar" and edition "Pro".
		int space = value.lastIndexOf(' ');
		// No space, or a space at index 0, leaves no product word, so the text is rejected.
		if (space <= 0) {
			return false;
		}
		if (name != null && name.length > 0) {
			name[0] = value.substring(0, space);
		}
		if (edition != null && edition.length > 0) {
			edition[0] = value.substring(space + 1);
		}
		return true;
	}

	/** The project and element path of a reference; null when the text is not a reference. */
	public ParsedKey parse(String text) {
		if (text == null) {
			return null;
		}
		int index = text.indexOf(PROJECT_SEPARATOR);
		// Rejects a separator at the start (empty project) or at the very end (empty path); "a::b"
		// gives project "a" and path "b". Only the first "::" splits, so the path may itself
		// contain "::".
		if (index <= 0 || index + PROJECT_SEPARATOR.length() >= text.length()) {
			return null;
		}
		return new ParsedKey(text.substring(0, index), text.substring(index + PROJECT_SEPARATOR.length()));
	}
}
