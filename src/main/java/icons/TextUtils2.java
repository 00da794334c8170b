package icons;

import java.awt.Color;

/** Colours written for HTML and CSS. */
public class TextUtils2 {
	private TextUtils2() {
	}

	/** "#rrggbb"; null for no colour. */
	public static String colorToHex(Color color) {
		return color == null ? null : String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
	}

	public static String toCssColor(Color color) {
		return colorToHex(color);
	}

	public static String toHtmlColor(Color color) {
		return colorToHex(color);
	}

	/** Black for text on a light colour (or none), white on a dark one. */
	public static Color contrastColor(Color background) {
		if (background == null) {
			return Color.BLACK;
		}
		// perceived brightness (ITU-R BT.601 weights), 0..255
		double brightness = 0.299 * background.getRed() + 0.587 * background.getGreen() + 0.114 * background.getBlue();
		return brightness >= 128 ? Color.BLACK : Color.WHITE;
	}
}
