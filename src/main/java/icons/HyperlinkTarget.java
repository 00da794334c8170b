/*
 * parse trims the value and splits it at the first '|'; both sides are trimmed, and a missing or
 * empty title falls back to the address.
 */
package icons;

/**
 * The value of a hyperlink in a text: the web address, optionally followed by '|' and the title
 * shown for it. Without a title the address is shown.
 */
public class HyperlinkTarget {
	private static final char SEPARATOR = '|';

	private final String url;
	private final String title;

	private HyperlinkTarget(String url, String title) {
		this.url = url;
		this.title = title;
	}

	public static HyperlinkTarget parse(String value) {
		String text = value == null ? "" : value.trim();
		// Only the first '|' splits the value; any later one stays in the title.
		int index = text.indexOf(SEPARATOR);
		String url = index < 0 ? text : text.substring(0, index).trim();
		String title = index < 0 ? null : text.substring(index + 1).trim();
		// Example: "addr | Home" gives the address "addr" and the title "Home"; "addr|" gives the
		// title "addr"; null gives "" for both.
		return new HyperlinkTarget(url, title == null || title.length() == 0 ? url : title);
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}
}
