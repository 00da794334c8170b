/*
 * Converts between Color objects and the packed RGB integers stored in documents, dropping alpha
 * on the way out and accepting several hex spellings on the way in.
 */
package icons;

import java.awt.Color;

/**
 * Colours as the document writers store them: RGB values (0xRRGGBB, no alpha).
 */
public final class ColorUtils {
	private ColorUtils() {
	}

	/** The RGB value of the colour (alpha dropped); 0 (black) for null. */
	public static int toColorValue(Color color) {
		// getRGB packs alpha into the top byte, and the mask keeps only the low 24 bits, e.g.
		// opaque red 0xFFFF0000 becomes 0xFF0000.
		return color == null ? 0 : color.getRGB() & 0xFFFFFF;
	}

	/**
	 * The RGB value of "#RRGGBB" (also "RRGGBB", "0xRRGGBB" or "#RGB").
	 *
	 * @throws NumberFormatException when the text is no colour
	 */
	public static int parseColor(String text) {
		String hex = text.trim();
		if (hex.startsWith("#")) {
			hex = hex.substring(1);
		} else if (hex.startsWith("0x") || hex.startsWith("0X")) {
			hex = hex.substring(2);
		}
		if (hex.length() == 3) {
			// Shorthand doubles each digit, e.g. "f0a" becomes "ff00aa".
			hex = new String(new char[] { hex.charAt(0), hex.charAt(0), hex.charAt(1), hex.charAt(1), hex.charAt(2), hex.charAt(2) });
		}
		if (hex.length() != 6) {
			throw new NumberFormatException("Not a colour: " + text);
		}
		// parseInt also throws NumberFormatException for characters that are not hex digits, which
		// keeps the documented contract.
		return Integer.parseInt(hex, 16);
	}
}
