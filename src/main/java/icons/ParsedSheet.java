/*
 * Stores sheet cell text as a ragged list of rows, filled by setText either directly or from a
 * written ReportSheet. getText answers null for any cell never set or out of range.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/** A sheet read back from a workbook: its name and the text of its cells, row by row. */
public class ParsedSheet implements SheetData {

	private final String name;
	private final List<List<String>> rows = new ArrayList<List<String>>();
	private int columnCount;

	public ParsedSheet(String name) {
		this.name = name;
	}

	/** The cells of a written sheet, as the workbook would give them back. */
	public ParsedSheet(ReportSheet sheet) {
		this(sheet.getName());
		for (ReportCell cell : sheet.getCells()) {
			// Cells at the same position overwrite each other in iteration order, so the last one
			// wins.
			setText(cell.getColumn(), cell.getRow(), cell.getText());
		}
	}

	public String getName() {
		return name;
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return columnCount;
	}

	public String getText(int column, int row) {
		if (row < 0 || row >= rows.size() || column < 0) {
			return null;
		}
		List<String> cells = rows.get(row);
		return column < cells.size() ? cells.get(column) : null;
	}

	/** Sets the text of the cell, growing the sheet as needed. */
	public void setText(int column, int row, String text) {
		// For example, setText(2, 1, "x") on an empty sheet adds rows 0 and 1, pads row 1 to
		// [null, null, "x"] and sets columnCount to 3. A negative position makes get or set throw.
		while (rows.size() <= row) {
			rows.add(new ArrayList<String>());
		}
		List<String> cells = rows.get(row);
		while (cells.size() <= column) {
			cells.add(null);
		}
		cells.set(column, text);
		columnCount = Math.max(columnCount, column + 1);
	}
}
