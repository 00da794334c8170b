/*
 * Turns a description row into HTML for a report: one shared converter handles rich values, and
 * plain values are escaped.
 */
package icons;

/**
 * Formats the rows of a use case description (its name and value columns) as the HTML a report
 * writes: names as escaped text, values, which may be rich text, as HTML fragments.
 */
public class UseCaseDescriptionFormatter {

	private final HtmlConverterBase converter = new HtmlConverterBase(false);

	/** The name of the row as HTML; "" for none. */
	public String formatNameValue(ModelElement2 item) {
		return item == null ? "" : DiagramUtil.toHtmlText(item.getNickname());
	}

	/**
	 * The value of the row as an HTML fragment: rich text (an HTML document) keeps its markup,
	 * plain text is escaped with its line breaks kept; "" for none.
	 */
	public String formatValue(ModelElement2 item) {
		String value = item == null ? null : item.getModelPropertyAsString(UseCaseDescriptionItem.VALUE);
		if (value == null) {
			return "";
		}
		// Leading whitespace is ignored and the tag check is case-insensitive, so "  <HTML>..."
		// counts as rich text; only the first five characters are compared.
		if (value.trim().regionMatches(true, 0, "<html", 0, 5)) {
			return converter.convert(value);
		}
		return DiagramUtil.toHtmlText(value);
	}
}
