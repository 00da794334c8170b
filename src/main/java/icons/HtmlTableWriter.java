/*
 * Appends each table's full HTML to the given output and then a new line.
 */
package icons;

/**
 * Writes whole {@link HtmlTable}s into an HTML output, each followed by a line break.
 */
public class HtmlTableWriter {
	private final HtmlUtils html;

	public HtmlTableWriter(HtmlUtils html) {
		this.html = html;
	}

	public void write(HtmlTable table) {
		html.append(table.toString());
		html.newLine();
	}
}
