/*
 * Builds an HTML table component. The constructor appends the header row at once. Callers then
 * make striped rows with createRow, add their cells and append them, or use addStepRow for
 * three-cell rows. rowCount drives the striping.
 */
package icons;

/**
 * A report table with titled columns: a header row with each column's title at its width (in
 * percent; a negative width takes the rest), then striped rows ("TableRow1", "TableRow2").
 */
public class ColumnTable extends DiagramComponent {
	private final TableColumn[] columns;
	private int rowCount;

	public ColumnTable(TableColumn... columns) {
		this.columns = columns;
		setWidth("100%");
		HtmlTableRow header = new HtmlTableRow("TableHeader");
		for (TableColumn column : columns) {
			HtmlTableCell cell = new HtmlTableCell("TableHeaderLine");
			if (column.getWidth() >= 0) {
				cell.setWidth(column.getWidth() + "%");
			}
			// Titles are escaped here, unlike the HTML passed to createLinkCell and formatText,
			// which is written as it is.
			cell.addText(column.getText() == null ? "" : HtmlEscaper.escape(column.getText()), "TableHeaderText");
			header.addCell(cell);
		}
		appendRow(header);
	}

	/** The number of columns. */
	public int getColumnCount() {
		return columns.length;
	}

	/** The number of rows made below the header. */
	public int getRowCount() {
		return rowCount;
	}

	/** A new striped row starting with the cell; the caller adds the other cells and the row. */
	public HtmlTableRow createRow(HtmlTableCell first) {
		// Rows are striped by the count of rows made: the first row gets TableRow1, the second
		// TableRow2, and so on. A row that is made but never appended still advances the count.
		HtmlTableRow row = new HtmlTableRow(rowCount % 2 == 0 ? "TableRow1" : "TableRow2");
		rowCount++;
		row.addCell(first);
		return row;
	}

	/** A cell holding the text (HTML) as a link to the url. */
	public HtmlTableCell createLinkCell(String html, String url, ReportContext context) {
		HtmlTableCell cell = new HtmlTableCell("TableContent");
		cell.setContent("<a class=\"ItemLink\" href=\"" + url + "\">" + (html == null ? "" : html) + "</a>");
		return cell;
	}

	/** The text (HTML) with its line breaks as br elements; null gives "". */
	public String formatText(String html) {
		// CRLF and lone CR are first turned into LF so that each break gives one br: "a\r\nb\rc"
		// becomes "a<br/>b<br/>c".
		return html == null ? "" : html.replace("\r\n", "\n").replace('\r', '\n').replace("\n", "<br/>");
	}

	/** Adds a row of the three texts (HTML), each in a cell made by createCell, and returns it. */
	protected HtmlTableRow addStepRow(String first, String second, String third, ReportContext context) {
		HtmlTableRow row = createRow(createCell(first));
		row.addCell(createCell(second));
		row.addCell(createCell(third));
		appendRow(row);
		return row;
	}
}
