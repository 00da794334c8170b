/*
 * Holds rows in insertion order plus optional width settings. render adds the whole table object
 * to the export output. The width array is copied both in and out, so callers never share it with
 * the table.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of a generated document (next to paragraphs and images in its list of parts): its rows
 * of cells, its width and the widths of its columns (a heading column, then the data columns).
 */
public class Table extends Condition2 {
	private final List<TableRow> rows = new ArrayList<TableRow>();
	private String width;
	private int headerColumnWidth = -1;
	private int[] columnWidths;

	public void addRow(TableRow row) {
		rows.add(row);
	}

	/** The rows, in order. */
	public TableRow[] getRows() {
		return rows.toArray(new TableRow[rows.size()]);
	}

	/** Writes the table into the template's output, as a part that holds its rows. */
	@Override
	public void render(ExportContext out, Object element, ConditionContext context, FilterOutput output) {
		out.add(this);
	}

	public int getRowCount() {
		return rows.size();
	}

	/** The cells of the row at the index, in order. */
	public TableCell[] getRow(int row) {
		// Both lookups index the row list directly, so a row outside 0 to getRowCount()-1 throws
		// IndexOutOfBoundsException.
		return rows.get(row).getCells();
	}

	/** The cell at the row and column indexes. */
	public TableCell getCell(int row, int column) {
		return rows.get(row).getCell(column);
	}

	/** The width of the table, e.g. "100%" (null: as wide as its content). */
	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	/** Sets the width of the heading column and of the data columns, in pixels. */
	public void setColumnWidths(int headerColumnWidth, int[] columnWidths) {
		this.headerColumnWidth = headerColumnWidth;
		// A null array clears the data widths while the heading width is still set; e.g. passing
		// 80 and null gives a heading width of 80 and unset data widths.
		this.columnWidths = columnWidths == null ? null : columnWidths.clone();
	}

	/** The width of the heading column, in pixels (-1 when not set). */
	public int getHeaderColumnWidth() {
		return headerColumnWidth;
	}

	/** The widths of the data columns, in pixels (null when not set). */
	public int[] getColumnWidths() {
		return columnWidths == null ? null : columnWidths.clone();
	}
}
