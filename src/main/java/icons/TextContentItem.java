/*
 * Immutable pair of a text and an optional style name, both fixed in the constructor.
 */
package icons;

/**
 * A text in the content of a document being exported, with the name of the style it is written
 * in (null for the default style). The exporter, renderer and model handler registries give it
 * to their text handlers.
 */
public class TextContentItem implements ContentItem {
	private final String text;
	private final String style;

	public TextContentItem(String text, String style) {
		this.text = text;
		this.style = style;
	}

	public String getText() {
		return text;
	}

	/** The style the text is written in; null for the default style. */
	public String getStyle() {
		return style;
	}
}
