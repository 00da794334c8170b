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
}
