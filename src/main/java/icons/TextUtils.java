package icons;

/** Text conversions for documentation and searching. */
public class TextUtils {
	private TextUtils() {
	}

	/** Plain documentation as an HTML document, line breaks kept; null stays null. */
	public static String toHtml(String plain) {
		if (plain == null) {
			return null;
		}
		return "<html><body>" + StringEscaper.escapeText(plain) + "</body></html>";
	}

	/** The text to search for in a keyword: trimmed; null when there is nothing to search for. */
	public static String toSearchText(String keyword) {
		if (keyword == null) {
			return null;
		}
		String text = keyword.trim();
		return text.length() == 0 ? null : text;
	}
}
