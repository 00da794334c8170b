/*
 * Collects a table's cell HTML row by row and renders it all at once in toHtml, with a title row
 * and a header row at the start of each table segment. addRow or nextRow makes a row and returns
 * its index, and the write methods fill one cell by row index and column. endTable appends the
 * HTML to the context's output once, unless getTable has handed the table out as a part; that part
 * renders the rows present when it is written. beginTable clears the rows so the writer can be
 * reused.
 */
package icons;

import com.vp.plugin.model.IModelElement;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a table of an HTML report: cells are collected row by row and the table is written when
 * it ends, into the report's HTML output, or, when the table was placed into a block (see
 * {@link #getTable()}), where the block is written.
 */
public class HtmlTableCellWriter extends AutoTableWriter {
	/**
	 * Each Row's arrays are sized from this value when the row is created, so it is fixed once
	 * rows exist.
	 */
	private int columns;
	private final HtmlTable2 context;
	private final List<Row> rows = new ArrayList<Row>();
	private String[] headers;
	private String[] title;
	/**
	 * Percentage width of the first column; any value not above 0 writes no width.
	 */
	private int edgeWidth = -1;
	/**
	 * Once getTable sets it, endTable never writes to the context output, and beginTable does not
	 * reset it.
	 */
	private boolean embedded;
	private boolean rowsEnded;
	/**
	 * Makes the table reach the output at most once per beginTable.
	 */
	private boolean ended;

	public HtmlTableCellWriter(int columns, HtmlTable2 context) {
		this.columns = columns;
		this.context = context;
	}

	/** Sets the number of columns while the table has no rows; once rows are added it stays. */
	protected void setColumns(int columns) {
		if (rows.isEmpty()) {
			this.columns = columns;
		}
	}

	/** The table as a part whose text is the table's HTML at the time it is written. */
	public Object getTable() {
		// The returned part calls toHtml only when it is turned into a string, so rows added after
		// this call still appear.
		embedded = true;
		return new Object() {
			@Override
			public String toString() {
				return toHtml();
			}
		};
	}

	public void beginTable() {
		rows.clear();
		rowsEnded = false;
		ended = false;
	}

	public void endTable() {
		if (!ended) {
			ended = true;
			if (!embedded) {
				context.getHtml().append(toHtml());
			}
		}
	}

	/** No more rows are added after this. */
	public void endRows() {
		rowsEnded = true;
	}

	/** Same as {@link #endTable()}. */
	public void close() {
		endTable();
	}

	public void addTableBreak() {
		// A null entry marks the break; it takes an index, so later row indexes count it.
		rows.add(null);
	}

	public int addRow(String[] values) {
		if (rowsEnded) {
			throw new IllegalStateException("The rows of the table have ended");
		}
		Row row = new Row(columns);
		rows.add(row);
		if (values != null) {
			// Values past the column count are dropped, and missing ones stay null and are later
			// written as a non-breaking space; each value is escaped.
			for (int i = 0; i < values.length && i < columns; i++) {
				row.html[i] = HtmlUtils.escape(values[i]);
			}
		}
		return rows.size() - 1;
	}

	public int nextRow() {
		return addRow(null);
	}

	public int nextRowIndex() {
		return addRow(null);
	}

	public void setHeaders(String[] headers) {
		this.headers = headers;
	}

	/** Same as {@link #setHeaders(String[])}. */
	public void setHeader(String[] headers) {
		setHeaders(headers);
	}

	public void setTitle(String[] title) {
		this.title = title;
	}

	public void setEdgeWidth(int percent) {
		this.edgeWidth = percent;
	}

	public void applyDefaultWidth() {
		setEdgeWidth(30);
	}

	public void setAlign(int row, int column, String align) {
		rows.get(row).align[column] = align;
	}

	public void setVAlign(int row, int column, String valign) {
		rows.get(row).valign[column] = valign;
	}

	public void writePlainText(int row, int column, String text) {
		// Plain text is escaped here, while writeRichText and the four-argument write store their
		// HTML as given.
		put(row, column, HtmlUtils.escape(text));
	}

	public boolean writeRichText(int row, int column, String html, ReportContext context) {
		if (html == null) {
			return false;
		}
		put(row, column, html);
		return true;
	}

	public void writeLinkedText(int row, int column, String bookmarkId, String displayId, String text, ReportContext context) {
		StringBuilder sb = new StringBuilder();
		// The optional anchor comes first so links to displayId land on this cell; without
		// bookmarkId the text is escaped but not linked.
		if (displayId != null) {
			sb.append("<a name=\"").append(HtmlUtils.escape(displayId)).append("\"></a>");
		}
		if (bookmarkId != null) {
			sb.append("<a href=\"#").append(HtmlUtils.escape(bookmarkId)).append("\">").append(HtmlUtils.escape(text))
					.append("</a>");
		} else {
			sb.append(HtmlUtils.escape(text));
		}
		put(row, column, sb.toString());
	}

	public void writeStyledText(int row, int column, String html, ReportContext context, CellStyle style) {
		put(row, column, styled(html, style));
	}

	public void write(int row, int column, String text) {
		writePlainText(row, column, text);
	}

	public void write(int row, int column, String text, Color background, Color foreground) {
		put(row, column, colored(HtmlUtils.escape(text), background, foreground));
	}

	public void write(int row, int column, String html, ReportContext context) {
		put(row, column, html);
	}

	public void write(int row, int column, String html, ReportContext context, CellStyle style) {
		put(row, column, styled(html, style));
	}

	public void write(int row, int column, ImageInfo image, Color background, Color foreground, ReportContext context) {
		if (image == null) {
			return;
		}
		String img = "<img src=\"" + HtmlUtils.escape(image.url) + "\" width=\"" + image.width + "\" height=\""
				+ image.height + "\"/>";
		put(row, column, colored(img, background, foreground));
	}

	public void writeElement(int row, int column, IModelElement element, ReportContext context, boolean ruleText) {
		String html = element.getNickHTMLDocumentation();
		// HTML documentation is used first; when it is null or empty, the plain documentation is
		// escaped instead.
		if (html == null || html.length() == 0) {
			html = HtmlUtils.escape(element.getNickDocumentation());
		}
		put(row, column, html == null ? "" : html);
	}

	private void put(int row, int column, String html) {
		// The row index must come from addRow, not from a break, and the column must be below the
		// column count. A second write to a cell replaces the first.
		rows.get(row).html[column] = html;
	}

	private static String styled(String html, CellStyle style) {
		if (style == null) {
			return html;
		}
		StringBuilder css = new StringBuilder();
		if (style.isItalic()) {
			css.append("font-style: italic;");
		}
		// Bold is read from the style bits with Font.BOLD, while italic has its own getter; with
		// neither set, the HTML is returned unwrapped.
		if ((style.getStyle() & java.awt.Font.BOLD) != 0) {
			css.append("font-weight: bold;");
		}
		return css.length() == 0 ? html : "<span style=\"" + css + "\">" + html + "</span>";
	}

	private static String colored(String html, Color background, Color foreground) {
		if (background == null && foreground == null) {
			return html;
		}
		StringBuilder css = new StringBuilder();
		// Either colour may be null on its own; only the given ones add a declaration.
		if (background != null) {
			css.append("background-color: ").append(TextUtils2.toCssColor(background)).append(';');
		}
		if (foreground != null) {
			css.append("color: ").append(TextUtils2.toCssColor(foreground)).append(';');
		}
		return "<span style=\"" + css + "\">" + html + "</span>";
	}

	/** The table's HTML: title row, heading row and the rows written (a break starts a new table). */
	public String toHtml() {
		StringBuilder sb = new StringBuilder();
		openTable(sb);
		for (Row row : rows) {
			// A break closes the current table and opens a new one after a line break, so the
			// title and headers repeat above the following rows.
			if (row == null) {
				sb.append("</table><br/>");
				openTable(sb);
				continue;
			}
			sb.append("<tr>");
			for (int i = 0; i < columns; i++) {
				sb.append("<td class=\"TableContent\"");
				// Only the first column gets the edge width, and only in tables of two or more
				// columns; after applyDefaultWidth it writes width="30%".
				if (i == 0 && edgeWidth > 0 && columns > 1) {
					sb.append(" width=\"").append(edgeWidth).append("%\"");
				}
				if (row.align[i] != null) {
					sb.append(" align=\"").append(row.align[i]).append('"');
				}
				if (row.valign[i] != null) {
					sb.append(" valign=\"").append(row.valign[i]).append('"');
				}
				// Unwritten cells get a non-breaking space rather than staying empty.
				sb.append('>').append(row.html[i] == null ? "&nbsp;" : row.html[i]).append("</td>");
			}
			sb.append("</tr>");
		}
		sb.append("</table>");
		return sb.toString();
	}

	private void openTable(StringBuilder sb) {
		sb.append(openingTag("TableContent"));
		// The title parts are escaped and joined without separators into one cell that spans all
		// columns.
		if (title != null && title.length > 0) {
			sb.append("<tr><td class=\"TableTitle\" colspan=\"").append(columns).append("\">");
			for (String part : title) {
				sb.append(HtmlUtils.escape(part));
			}
			sb.append("</td></tr>");
		}
		// Headers show only when the inherited options ask for them; their count is not checked
		// against the columns.
		if (headers != null && getOptions().isHeader()) {
			sb.append("<tr>");
			for (String header : headers) {
				sb.append("<th class=\"TableHeading\">").append(HtmlUtils.escape(header)).append("</th>");
			}
			sb.append("</tr>");
		}
	}

	/** The cells of one row. */
	private static final class Row {
		/**
		 * Parallel arrays, one slot per column, holding the cell HTML and its horizontal and
		 * vertical alignment, each null until set.
		 */
		final String[] html;
		final String[] align;
		final String[] valign;

		Row(int columns) {
			html = new String[columns];
			align = new String[columns];
			valign = new String[columns];
		}
	}
}
