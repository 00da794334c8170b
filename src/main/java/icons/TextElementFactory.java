/*
 * Static-only factory that builds a TextElement from a value, an HTML flag and a style. It then
 * copies the font family, size and fore colour from the settings.
 */
package icons;

/**
 * Makes the text of a property (e.g. the content of a comment) as a report text: the value in
 * the given style, formatted with the model's text settings.
 */
public final class TextElementFactory {

	private TextElementFactory() {
	}

	/**
	 * @param html     whether the value is HTML markup
	 * @param settings the model's text settings (null: the document's defaults)
	 * @param property the name of the property the value was read from
	 * @param value    the text
	 * @param style    the name of the text style, or null for the default
	 */
	public static TextElement create(boolean html, TextSettings settings, String property, String value, String style) {
		// A null value becomes an empty text, so the element made here never has a null text.
		TextElement text = new TextElement(value == null ? "" : value);
		text.setHtml(html);
		text.setStyle(style);
		// Without settings the font fields stay unset. Bold, italic, underline and alignment are
		// never set here in any case.
		if (settings != null) {
			text.setFontFamily(settings.getFontFamily());
			text.setFontSize(settings.getFontSize());
			text.setForeColor(settings.getForeColor());
		}
		return text;
	}
}
