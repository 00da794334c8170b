/*
 * Static helpers that escape a text, or a message label looked up by key, through HtmlUtils.
 */
package icons;

/**
 * Makes texts safe to put into report HTML.
 */
public final class HtmlEscaper {

	private HtmlEscaper() {
	}

	/** The text with the HTML special characters as entities; null gives "". */
	public static String escape(String text) {
		return HtmlUtils.escape(text);
	}

	/** The label for the message key, in the user's language, escaped. */
	public static String escapeLabel(String key) {
		// The lookup happens before escaping, so markup in a label shows as text.
		return escape(Messages.getInstance().getString(key));
	}
}
