/*
 * Matches labels case-insensitively against text that is normalized once, and finds where the
 * match starts so ItemBinding can highlight it.
 */
package icons;

/**
 * Filters browse items by their label: a label matches when it contains the filter text,
 * ignoring case; an empty filter matches every label. The match gives the range found, for
 * highlighting.
 */
public class ItemFilter2 {
	private final String text;

	/** @param text the text to look for; null or blank matches everything */
	public ItemFilter2(String text) {
		// The text is trimmed and lowercased only here, so matches can lowercase just the label.
		// For example, " Foo " becomes "foo" and matches "MyFoo".
		this.text = text == null ? "" : text.trim().toLowerCase();
	}

	public String getText() {
		return text;
	}

	public boolean isEmpty() {
		return text.length() == 0;
	}

	public boolean matches(String label) {
		// A null label never matches unless the filter is empty.
		return isEmpty() || (label != null && label.toLowerCase().contains(text));
	}

	/** Same as {@link #matches(String)}. */
	public boolean accepts(String label) {
		return matches(label);
	}

	/** The range of the first match in the label; null when it doesn't match or the filter is empty. */
	public FilterMatch findMatch(String label) {
		if (isEmpty() || label == null) {
			return null;
		}
		// Only the first match is found. For filter "an" on "Banana" the start is 1, giving range
		// 1..3.
		int start = label.toLowerCase().indexOf(text);
		// FilterMatch is returned as an ItemBinding by rangeFor and getBinding, so it carries the
		// same validated range.
		return start < 0 ? null : new FilterMatch(start, start + text.length());
	}

	/** Same as {@link #findMatch(String)}. */
	public ItemBinding rangeFor(String label) {
		return findMatch(label);
	}

	/** Same as {@link #findMatch(String)}. */
	public ItemBinding getBinding(String label) {
		return findMatch(label);
	}
}
