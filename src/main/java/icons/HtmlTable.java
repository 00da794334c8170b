/*
 * Collects rows and loose parts of a table and writes them on toString as one table element. The
 * tag's attributes come first, then the extra contents, then each row in order.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of a report: its style class, rows, and other contents written before the rows.
 */
public class HtmlTable {

	private String cssClass;
	private String width;
	/**
	 * Set only by the boolean constructor; it adds an inline white background style.
	 */
	private final boolean whiteBackground;
	private final List<Object> contents = new ArrayList<Object>();
	private final List<HtmlTableRow> rows = new ArrayList<HtmlTableRow>();

	public HtmlTable() {
		this((String) null);
	}

	public HtmlTable(String cssClass) {
		this.cssClass = cssClass;
		this.whiteBackground = false;
	}

	/** A table on a white background when white is true. */
	public HtmlTable(boolean white) {
		// This constructor leaves the class null until setCssClass is called.
		this.whiteBackground = white;
	}

	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}

	/** The table width, e.g. "100%". */
	public void setWidth(String width) {
		this.width = width;
	}

	public void addRow(HtmlTableRow row) {
		rows.add(row);
	}

	/** Adds a row, or any other part as one row of one cell. */
	public void add(Object part) {
		// A part that is not a row is wrapped in a plain cell inside a plain row, so add("x")
		// writes "<tr><td>x</td></tr>".
		if (part instanceof HtmlTableRow) {
			rows.add((HtmlTableRow) part);
		}
		else {
			HtmlTableCell cell = new HtmlTableCell();
			cell.add(part);
			rows.add(new HtmlTableRow().addCell(cell));
		}
	}

	/** Adds a part written inside the table before its rows. */
	public void addContent(Object part) {
		contents.add(part);
	}

	public String toString() {
		HtmlTag table = new HtmlTag("table", HtmlTag.OPEN);
		table.setCssClass(cssClass);
		if (width != null) {
			table.setAttribute("width", width);
		}
		if (whiteBackground) {
			table.setAttribute("style", "background-color: white");
		}
		StringBuilder sb = new StringBuilder(table.toString());
		// Extra contents always come before every row, whatever order add and addContent were
		// called in.
		for (Object part : contents) {
			sb.append(part);
		}
		for (HtmlTableRow row : rows) {
			sb.append(row);
		}
		return sb.append(table.closingTag()).toString();
	}
}
