/*
 * Wraps an HTML string as a styled division of a table cell in an HTML report.
 */
package icons;

/**
 * The text content of a table cell in an HTML report: a block of HTML text with its style
 * classes.
 */
public class TableContentText extends HtmlDivision {

	private final String html;

	public TableContentText(String html, String cssClass) {
		super(cssClass);
		// Null is stored as "", so getHtml never returns null and the division always gets a
		// string.
		this.html = html == null ? "" : html;
		add(this.html);
	}

	/** The HTML text of the block. */
	public String getHtml() {
		return html;
	}
}
