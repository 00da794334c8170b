/*
 * Keeps a style bit mask read from a Char element by of() and tests it against the masks declared
 * here.
 */
package icons;

/**
 * Character formatting of one run of a drawing shape's text (a Char element): the style bits
 * 1 bold, 2 italic, 4 underline and 8 small caps.
 */
public class CharInfo {
	public static final int BOLD = 1, ITALIC = 2, UNDERLINE = 4, SMALL_CAPS = 8;

	private final int style;

	public CharInfo(int style) {
		this.style = style;
	}

	/**
	 * The formatting of a Char element, whose style is its "Style" cell (V attribute) or child
	 * element; null for a null element. A missing or unreadable style counts as plain text.
	 */
	public static CharInfo of(XmlElement charSet) {
		if (charSet == null) {
			return null;
		}
		String value = XmlUtils.getStringValue(charSet, "Style", charSet.getText("Style"));
		int style = 0;
		if (value != null) {
			try {
				// The value is parsed as a decimal and truncated, so "3.0" gives 3, which is bold
				// plus italic. Text that is not a number gives 0.
				style = (int) Double.parseDouble(value.trim());
			} catch (NumberFormatException e) {
				style = 0;
			}
		}
		return new CharInfo(style);
	}

	public int getStyle() {
		return style;
	}

	public boolean isItalic() {
		// Style 3 has bit 2 set and counts as italic; style 5 does not.
		return (style & ITALIC) != 0;
	}
}
