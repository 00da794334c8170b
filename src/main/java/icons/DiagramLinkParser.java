/*
 * Splits and assembles diagram link text. For addresses without '|' the two are inverse:
 * build("abc", "zoom=2") gives "diagram:abc|zoom=2", which parse turns back into "abc" and
 * "zoom=2".
 */
package icons;

/**
 * The link text of a diagram link: "diagram:" followed by the diagram's id or name, optionally
 * followed by '|' and the link's display options.
 */
public class DiagramLinkParser {
	public static final String PREFIX = "diagram:";
	private static final char SEPARATOR = '|';

	private final String address;
	private final String options;

	private DiagramLinkParser(String address, String options) {
		this.address = address;
		this.options = options;
	}

	/** Whether the link text names a diagram. */
	public static boolean isDiagramLink(String linkText) {
		// The text is trimmed first, so leading blanks are allowed; the prefix match is
		// case-sensitive.
		return linkText != null && linkText.trim().startsWith(PREFIX);
	}

	public static DiagramLinkParser parse(String linkText) {
		String text = linkText == null ? "" : linkText.trim();
		// Text without the prefix is taken as it is, so parse("abc") has the address "abc"; null
		// parses to the address "".
		if (text.startsWith(PREFIX)) {
			text = text.substring(PREFIX.length());
		}
		// Splits at the first '|', so options may hold more '|'; "diagram:abc|" gives the options
		// "" rather than null.
		int index = text.indexOf(SEPARATOR);
		if (index < 0) {
			return new DiagramLinkParser(text, null);
		}
		return new DiagramLinkParser(text.substring(0, index), text.substring(index + 1));
	}

	/** The link text for the diagram id or name with the given options (none for null or ""). */
	public static String build(String address, String options) {
		// A null address gives "diagram:null".
		return PREFIX + (options == null || options.length() == 0 ? address : address + SEPARATOR + options);
	}

	/** The id or name of the diagram. */
	public String getAddress() {
		return address;
	}

	/** The display options, or null when the link has none. */
	public String getOptions() {
		return options;
	}
}
