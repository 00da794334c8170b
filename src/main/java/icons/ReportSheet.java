/*
 * Holds one sheet's cells in a list in the order they were added and each column's format in a
 * map. The row and column counts grow as cells are placed further out. A cell placed at an
 * occupied row and column takes the old cell's slot, so the list never holds two cells at one
 * place. toCsv walks every row and column up to those counts and looks each cell up by scanning
 * the list.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A sheet of an exported workbook: its name, its place among the sheets, its cells, the format
 * of each column and how many top rows are headings.
 */
public class ReportSheet {
	private final String name;
	private final int order;
	private final List<ReportCell> cells = new ArrayList<ReportCell>();
	private final Map<Integer, CellFormat> formats = new HashMap<Integer, CellFormat>();
	private int headerRows;
	private int rowCount;
	private int columnCount;

	public ReportSheet(String name, int order) {
		this.name = name;
		this.order = order;
	}

	public String getName() {
		return name;
	}

	public int getOrder() {
		return order;
	}

	/** Adds the cell; a cell at the same place replaces the earlier one. */
	public void addCell(ReportCell cell) {
		// Scans for a cell at the same row and column. The counts need no update on a replacement
		// because that place was already counted.
		for (int i = 0; i < cells.size(); i++) {
			ReportCell old = cells.get(i);
			if (old.getRow() == cell.getRow() && old.getColumn() == cell.getColumn()) {
				cells.set(i, cell);
				return;
			}
		}
		cells.add(cell);
		// Each count is one past the highest index. For example, a first cell at row 4, column 2
		// gives 5 rows and 3 columns, even though rows 0 to 3 are empty.
		rowCount = Math.max(rowCount, cell.getRow() + 1);
		columnCount = Math.max(columnCount, cell.getColumn() + 1);
	}

	/** The cell at the place, or null. */
	public ReportCell getCell(int column, int row) {
		for (ReportCell cell : cells) {
			if (cell.getRow() == row && cell.getColumn() == column) {
				return cell;
			}
		}
		return null;
	}

	public List<ReportCell> getCells() {
		return Collections.unmodifiableList(cells);
	}

	/** One more than the lowest row that has a cell. */
	public int getRowCount() {
		return rowCount;
	}

	/** One more than the rightmost column that has a cell. */
	public int getColumnCount() {
		return columnCount;
	}

	/** The format of the column, made when it had none. */
	public CellFormat getFormat(int column) {
		// Asking for a column's format stores a fresh one, so later calls return the same object
		// and changes made to it stick.
		CellFormat format = formats.get(column);
		if (format == null) {
			format = new CellFormat();
			formats.put(column, format);
		}
		return format;
	}

	public void setFormat(int column, CellFormat format) {
		formats.put(column, format);
	}

	/** How many top rows are headings (kept in view when scrolling). */
	public int getHeaderRows() {
		return headerRows;
	}

	public void setHeaderRows(int headerRows) {
		this.headerRows = headerRows;
	}

	/** The sheet as comma-separated text, one line per row. */
	public String toCsv() {
		StringBuilder sb = new StringBuilder();
		for (int row = 0; row < rowCount; row++) {
			for (int column = 0; column < columnCount; column++) {
				if (column > 0) {
					sb.append(',');
				}
				// A place with no cell leaves an empty field between the commas.
				ReportCell cell = getCell(column, row);
				if (cell != null) {
					String text = cell.getText();
					// Text holding a comma, a double quote or a newline is wrapped in quotes with
					// each inner quote doubled. For example, a"b,c is written as "a""b,c" inside
					// quotes.
					if (text.indexOf(',') >= 0 || text.indexOf('"') >= 0 || text.indexOf('\n') >= 0) {
						text = '"' + text.replace("\"", "\"\"") + '"';
					}
					sb.append(text);
				}
			}
			// Every row ends with a newline, the last included, and a row with no cells still
			// gives a line of commas.
			sb.append('\n');
		}
		return sb.toString();
	}
}
