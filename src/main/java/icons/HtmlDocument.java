/*
 * Collects the parts of a page body, but texts that are only CSS declarations become the body's
 * inline style instead of content.
 */
package icons;

/**
 * The body of an HTML page of a report: it holds the page's parts (style sheet, headings,
 * tables, paragraphs...) in order. A text made only of CSS declarations ("margin-left: 10px;")
 * is taken as the body's inline style rather than as content.
 */
public class HtmlDocument extends HtmlContainer {
	private final StringBuilder bodyStyle = new StringBuilder();

	public HtmlDocument() {
		super("body", null);
	}

	@Override
	public void add(Object part) {
		if (part instanceof String && isStyle((String) part)) {
			// Style texts are joined with one space and the whole style is set again each time, so
			// "margin: 0;" then "color: red;" give "margin: 0; color: red;".
			if (bodyStyle.length() > 0) {
				bodyStyle.append(' ');
			}
			bodyStyle.append(((String) part).trim());
			setInlineStyle(bodyStyle.toString());
		} else {
			super.add(part);
		}
	}

	/** Whether the text is a list of CSS declarations. */
	private static boolean isStyle(String text) {
		// Every declaration must end in a semicolon, so "color: red" does not match and is added
		// as content.
		return text.trim().matches("([\\w-]+\\s*:[^;<>]*;\\s*)+");
	}
}
