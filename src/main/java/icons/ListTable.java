/*
 * Builds a full-width, single-column HTML table. The constructors add a heading row when they are
 * given a heading. Each addRow(String) wraps its text in a cell from createCell. Because addRow
 * calls the overridable createCell, a subclass restyles every entry in one place, though the
 * heading cell is not affected.
 */
package icons;

/**
 * A one-column table of a report: an optional heading row, then one row per text added.
 * Subclasses may style the cells by overriding {@link #createCell(String)}.
 */
public class ListTable extends HtmlTable {

	/** A table whose first row holds the heading. */
	public ListTable(String header) {
		this(header, false);
	}

	/** A table whose first row holds the heading, on a white background when white is true. */
	public ListTable(String header, boolean white) {
		super(white);
		setWidth("100%");
		// A null header leaves the table without a heading row, which the boolean-only constructor
		// relies on.
		if (header != null) {
			HtmlTableCell cell = new HtmlTableCell("TableHeaderLine");
			cell.add(header);
			addRow(new HtmlTableRow().addCell(cell));
		}
	}

	/** A table without heading, on a white background when white is true. */
	public ListTable(boolean white) {
		this(null, white);
	}

	/** The cell of one entry, holding the given HTML. */
	protected HtmlTableCell createCell(String text) {
		HtmlTableCell cell = new HtmlTableCell("TableContent");
		// Null text is stored as an empty string.
		cell.setContent(text == null ? "" : text);
		return cell;
	}

	/** Adds a row holding the text (HTML) and returns it, so callers can decorate it. */
	public HtmlTableRow addRow(String text) {
		HtmlTableRow row = new HtmlTableRow().addCell(createCell(text));
		addRow(row);
		return row;
	}
}
