/*
 * Mutable holder of three optional formatting values, where the boxed types let null mean unset.
 */
package icons;

/**
 * The default formatting of a model's texts (see {@link ModelRoot#getTextSettings()}): font
 * family, size and colour, as a report's {@link TextElement} also has them. A value left unset
 * (null) takes the document's default.
 */
public class TextSettings {

	private String fontFamily;
	private Integer fontSize;
	/**
	 * A packed RGB int, where null rather than 0 means unset, since 0 is black.
	 */
	private Integer foreColor;

	public String getFontFamily() {
		return fontFamily;
	}

	public void setFontFamily(String fontFamily) {
		this.fontFamily = fontFamily;
	}

	public Integer getFontSize() {
		return fontSize;
	}

	public void setFontSize(Integer fontSize) {
		this.fontSize = fontSize;
	}

	/** The text colour as an RGB value, or null. */
	public Integer getForeColor() {
		return foreColor;
	}

	public void setForeColor(Integer foreColor) {
		this.foreColor = foreColor;
	}
}
