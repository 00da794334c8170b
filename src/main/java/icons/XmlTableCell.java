/*
 * Builds a table inside an XmlElement for the TableCellWriter calls of a file export. beginTable
 * creates the table with its title and header rows, addRow adds a row and records its cell
 * elements, and the write, set and align methods then find a cell by the row number addRow
 * returned and a column. rows and spans are parallel lists indexed by that number and cleared by
 * beginTable; endTable comes last, setting the first-column widths and closing the table.
 */
package icons;

import com.vp.plugin.model.IModelElement;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a table of a file export into its XML document: a "table" element added to the target
 * when the table begins, a "tr" per row and a "td" per cell. The cells exist as soon as their row
 * is added, so exporters can write into them ({@link #elementAt}). A row given fewer values than
 * the table has columns lets its last value span the remaining columns ({@link #spanAt}).
 */
public class XmlTableCell implements TableCellWriter {
	private final XmlElement target;
	private final int columns;
	private final ExportContext context;
	/**
	 * One entry per data row, at the index addRow returns; title and header rows are not counted,
	 * and a table break adds a null entry that holds no cells.
	 */
	private final List<XmlElement[]> rows = new ArrayList<XmlElement[]>();
	/**
	 * Parallel to rows: for each column, 1 for a plain cell, the colspan for the last cell of a
	 * short row, and 0 for a column that cell covers.
	 */
	private final List<int[]> spans = new ArrayList<int[]>();
	private XmlElement table;
	private String[] headers;
	private String[] title;
	/**
	 * Percentage width of the first column; -1 leaves it unset, and only a value above 0 with more
	 * than one column has any effect in endTable and measure.
	 */
	private int edgeWidth = -1;

	public XmlTableCell(XmlElement target, TableBuilder2 grid, ExportContext context) {
		this(target, grid.getColumnCount(), context);
	}

	public XmlTableCell(XmlElement target, int columns, ExportContext context) {
		this.target = target;
		this.columns = columns;
		this.context = context;
	}

	public void beginTable() {
		table = target.add("table");
		table.setAttribute("class", "TableContent");
		table.setAttribute("width", "100%");
		rows.clear();
		spans.clear();
		// The title parts are joined with no separator into one cell spanning every column.
		if (title != null && title.length > 0) {
			XmlElement cell = table.add("tr").add("td");
			cell.setAttribute("class", "TableTitle");
			cell.setAttribute("colspan", columns);
			StringBuilder text = new StringBuilder();
			for (String part : title) {
				text.append(part);
			}
			ExportUtil.writePlain(cell, text.toString());
		}
		// Headers set before the table began are written here; setHeaders writes them itself only
		// once the table exists.
		if (headers != null) {
			writeHeaders();
		}
	}

	private void writeHeaders() {
		XmlElement tr = table.add("tr");
		for (String header : headers) {
			XmlElement th = tr.add("th");
			th.setAttribute("class", "TableHeading");
			ExportUtil.writePlain(th, header);
		}
	}

	/** Closes the table's elements so that no cell is written as an empty tag. */
	public void endTable() {
		if (table != null) {
			// Example: edgeWidth 30 sets width "30%" on the first cell of every recorded row,
			// including a cell that spans the whole row; null break entries are skipped.
			if (edgeWidth > 0 && columns > 1) {
				for (XmlElement[] row : rows) {
					if (row != null && row[0] != null) {
						row[0].setAttribute("width", edgeWidth + "%");
					}
				}
			}
			ExportUtil.endElement(table);
		}
	}

	/** Ends this table; the next row starts a new table after a line break. */
	public void addTableBreak() {
		endTable();
		target.add("br");
		table = target.add("table");
		table.setAttribute("class", "TableContent");
		table.setAttribute("width", "100%");
		// The break takes a row number with no cells, so the numbering keeps running across
		// tables.
		rows.add(null);
		spans.add(null);
	}

	public int addRow(String[] values) {
		XmlElement tr = table.add("tr");
		// Null or empty values give a full row of empty cells; values beyond the column count are
		// dropped.
		int count = values == null || values.length == 0 ? columns : Math.min(values.length, columns);
		XmlElement[] cells = new XmlElement[columns];
		int[] span = new int[columns];
		for (int i = 0; i < count; i++) {
			XmlElement td = tr.add("td");
			td.setAttribute("class", "TableContent");
			span[i] = 1;
			// Example with 4 columns and values a and b: count is 2, so cell b gets colspan 3,
			// cells becomes [a, b, b, b] and span [1, 3, 0, 0].
			if (i == count - 1 && count < columns) {
				span[i] = columns - i;
				td.setAttribute("colspan", span[i]);
			}
			for (int j = i; j < i + span[i]; j++) {
				cells[j] = td;
			}
			if (values != null && i < values.length) {
				ExportUtil.writePlain(td, values[i]);
			}
		}
		rows.add(cells);
		spans.add(span);
		return rows.size() - 1;
	}

	/**
	 * Adds a row of empty cells and returns its number; nextRowIndex does exactly the same.
	 */
	public int nextRow() {
		return addRow(null);
	}

	public int nextRowIndex() {
		return addRow(null);
	}

	public void setHeaders(String[] headers) {
		this.headers = headers;
		// Written straight away only while no row has been added, so the header row stays above
		// the data.
		if (table != null && rows.isEmpty()) {
			writeHeaders();
		}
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

	/** The cell element at the row and column (the spanning cell for a column it covers). */
	public XmlElement elementAt(int row, int column) {
		return rows.get(row)[column];
	}

	/** The number of columns the cell starting at the row and column spans (0 for a covered column). */
	public int spanAt(int row, int column) {
		return spans.get(row)[column];
	}

	/**
	 * The width in points of span columns starting at the column, over the printable width of the
	 * page: the first column takes the edge width (when set), the others share the rest.
	 */
	public double measure(int column, int span, ReportContext context) {
		// Example: printable width 500, 3 columns and edge width 30 give edge 150 and other 175,
		// so measure(0, 2) is 325. Without an edge width every column gets 500/3, and columns past
		// the last are not counted.
		double width = context.getPageFormat().getPrintableWidth();
		double edge = edgeWidth > 0 && columns > 1 ? width * edgeWidth / 100 : width / columns;
		double other = columns > 1 ? (width - edge) / (columns - 1) : width;
		double total = 0;
		for (int i = column; i < column + span && i < columns; i++) {
			total += i == 0 ? edge : other;
		}
		return total;
	}

	public void setAlign(int row, int column, String align) {
		elementAt(row, column).setAttribute("align", align);
	}

	public void setVAlign(int row, int column, String valign) {
		elementAt(row, column).setAttribute("valign", valign);
	}

	public void writePlainText(int row, int column, String text) {
		ExportUtil.writePlain(elementAt(row, column), text);
	}

	/** Writes the HTML as its text with the markup removed; false for no HTML. */
	public boolean writeRichText(int row, int column, String html, ReportContext context) {
		if (html == null) {
			return false;
		}
		// The export context from the constructor is passed on, not the ReportContext argument.
		ExportUtil.writeText(DocumentationFormatter.toPlainText(html), elementAt(row, column), this.context);
		return true;
	}

	public void writeLinkedText(int row, int column, String bookmarkId, String displayId, String text, ReportContext context) {
		XmlElement cell = elementAt(row, column);
		// The named anchor is added empty, ahead of the text; without a bookmarkId the text goes
		// straight into the cell with no link.
		if (displayId != null) {
			cell.add("a").setAttribute("name", displayId);
		}
		if (bookmarkId != null) {
			XmlElement link = cell.add("a");
			link.setAttribute("href", "#" + bookmarkId);
			ExportUtil.writePlain(link, text);
		}
		else {
			ExportUtil.writePlain(cell, text);
		}
	}

	public void writeStyledText(int row, int column, String html, ReportContext context, CellStyle style) {
		write(row, column, html, context, style);
	}

	public void write(int row, int column, String text) {
		writePlainText(row, column, text);
	}

	public void write(int row, int column, String text, Color background, Color foreground) {
		ExportUtil.writeScaledText(text, 0, elementAt(row, column), false, colors(background, foreground), context, null);
	}

	public void write(int row, int column, String html, ReportContext context) {
		writeRichText(row, column, html, context);
	}

	public void write(int row, int column, String html, ReportContext context, CellStyle style) {
		String css = null;
		if (style != null) {
			// Example: a bold, non-italic style gives "font-weight:bold;". A style with neither
			// gives an empty string, which is passed on as null, just like a missing style.
			css = (style.isItalic() ? "font-style:italic;" : "")
					+ ((style.getStyle() & java.awt.Font.BOLD) != 0 ? "font-weight:bold;" : "");
		}
		String text = html == null ? null : DocumentationFormatter.toPlainText(html);
		ExportUtil.writeScaledText(text, 0, elementAt(row, column), false, css == null || css.isEmpty() ? null : css, this.context, null);
	}

	public void write(int row, int column, ImageInfo image, Color background, Color foreground, ReportContext context) {
		if (image == null) {
			return;
		}
		XmlElement img = elementAt(row, column).add("img");
		img.setAttribute("src", image.url);
		img.setAttribute("width", image.width);
		img.setAttribute("height", image.height);
		String css = colors(background, foreground);
		// The style attribute is set only when at least one colour was given.
		if (css != null) {
			img.setAttribute("style", css);
		}
	}

	/** The element's documentation as text. */
	public void writeElement(int row, int column, IModelElement element, ReportContext context, boolean ruleText) {
		String html = element.getNickHTMLDocumentation();
		// HTML documentation is used when present and non-empty, else the plain documentation;
		// when both are missing, an empty text is written.
		String text = html == null || html.length() == 0 ? element.getNickDocumentation() : DocumentationFormatter.toPlainText(html);
		ExportUtil.writeText(text == null ? "" : text, elementAt(row, column), this.context);
	}

	private static String colors(Color background, Color foreground) {
		// Example: a background alone gives "background-color:", its CSS colour and ";". Neither
		// colour gives null, which callers take as no style.
		if (background == null && foreground == null) {
			return null;
		}
		StringBuilder css = new StringBuilder();
		if (background != null) {
			css.append("background-color:").append(TextUtils2.toCssColor(background)).append(';');
		}
		if (foreground != null) {
			css.append("color:").append(TextUtils2.toCssColor(foreground)).append(';');
		}
		return css.toString();
	}
}
