/*
 * Immutable triple of family name, size and style; the two constants describe export headings and
 * are independent of any instance.
 */
package icons;

import java.awt.Font;

/**
 * A font by family name, size and style (java.awt.Font style bits).
 */
public class FontSpec {
	/** Family of the heading font of exported sheets. */
	public static final String FONT_FAMILY = "Arial";
	/** Style of the heading font of exported sheets. */
	public static final int FONT_STYLE = Font.BOLD;

	private final String name;
	private final int size;
	private final int style;

	/**
	 * The order is name, size, style, unlike Font's name, style, size; swapping the two ints still
	 * compiles.
	 */
	public FontSpec(String name, int size, int style) {
		this.name = name;
		this.size = size;
		this.style = style;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return size;
	}

	public int getStyle() {
		return style;
	}
}
