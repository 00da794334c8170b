/*
 * Parses template colour text into a packed 0xRRGGBB integer. parse wraps parseRgb, so callers
 * choose between a -1 sentinel and null.
 */
package icons;

/**
 * Reads the colors written in report templates: "#rrggbb", "0xrrggbb" or six bare hex digits
 * (surrounding blanks are ignored).
 */
public final class ColorParser {

	private ColorParser() {
	}

	/** The color as 0xRRGGBB, or -1 for null or an unreadable value. */
	public static int parseRgb(String text) {
		if (text == null) {
			return -1;
		}
		String value = text.trim();
		if (value.startsWith("#")) {
			value = value.substring(1);
		} else if (value.startsWith("0x") || value.startsWith("0X")) {
			value = value.substring(2);
		}
		// Exactly six digits must remain once the prefix is dropped, so three-digit shorthand is
		// not read, e.g. "#fff" gives -1.
		if (value.length() != 6) {
			return -1;
		}
		try {
			// Parses in radix 16; any character that is not a hex digit ends in the catch.
			return Integer.parseInt(value, 16);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/** The color as 0xRRGGBB, or null for an unreadable value. */
	public static Integer parse(String text) {
		int rgb = parseRgb(text);
		// Any negative result counts as unreadable.
		return rgb < 0 ? null : Integer.valueOf(rgb);
	}
}
