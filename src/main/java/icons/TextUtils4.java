/*
 * A static converter that lays out already escaped text as HTML. Line endings are unified first,
 * then each character is copied or replaced in one pass; wrapHtml only wraps that result in a
 * document.
 */
package icons;

/** Turning already escaped text into HTML. */
public class TextUtils4 {

	private TextUtils4() {
	}

	/**
	 * The escaped text laid out as HTML: line breaks become {@code <br/>}, tabs and runs of spaces
	 * keep their width (as non-breaking spaces); null gives "".
	 */
	public static String format(String escaped) {
		if (escaped == null) {
			return "";
		}
		// "\r\n" is replaced before lone '\r', so a Windows line ending yields one break and not
		// two.
		String text = escaped.replace("\r\n", "\n").replace('\r', '\n');
		StringBuilder result = new StringBuilder(text.length() + 16);
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\n') {
				result.append("<br/>");
			}
			else if (c == '\t') {
				// A tab always becomes four non-breaking spaces, whatever column it is in.
				result.append("&nbsp;&nbsp;&nbsp;&nbsp;");
			}
			else if (c == ' ' && (i + 1 < text.length() && text.charAt(i + 1) == ' ' || i > 0 && text.charAt(i - 1) == ' ')) {
				// Only spaces next to another space become non-breaking, so a single space between
				// words stays breakable. For example, "a  b" becomes "a&nbsp;&nbsp;b".
				result.append("&nbsp;");
			}
			else {
				result.append(c);
			}
		}
		return result.toString();
	}

	/** The escaped text as an HTML document (see format). */
	public static String wrapHtml(String escaped) {
		return "<html><body>" + format(escaped) + "</body></html>";
	}
}
