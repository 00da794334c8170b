/*
 * Walks a built table section by section and row by row, writing through a TableCellWriter. Each
 * cell is handed to one of three overridable steps: empty, nested table or item. A nested table
 * recurses into renderGrid with the writer the nested step returns. Subclasses change output by
 * overriding those steps, not the walk itself.
 */
package icons;

import java.util.List;

/**
 * Writes a table built for a document (see TableBuilder2) through a table cell writer: the column
 * names of its sections, then its rows, cell by cell. A cell holding a table gets a writer of its
 * own and the table is written into it; an empty cell is marked; any other item is exported into
 * its cell. Each output format (HTML, document XML, document model) supplies those three steps.
 * <p>
 * The steps are known under two names each. {@link #createTableCell}, {@link #markTableCell} and
 * {@link #exportTableCell} are called; by default they continue with {@link #createCellWriter},
 * {@link #writeEmptyCell} and {@link #renderCellItem}, whose defaults write a nested table into
 * the same writer, leave an empty text in the cell and write the item's text into the cell.
 * {@link #writeTable} is the same as {@link #renderGrid}.
 */
public abstract class GridRendererBase {

	/**
	 * Writes the table; returns whether anything was written (a table with no rows writes
	 * nothing).
	 */
	public boolean renderGrid(TableBuilder2 grid, TableCellWriter writer, ReportContext context) {
		List<RowContext> rows = grid.getRows();
		// Nothing, not even an empty table, is started when there are no rows.
		if (rows.isEmpty()) {
			return false;
		}
		writer.beginTable();
		// Only the first section with a shown header becomes the table's header.
		boolean headed = false;
		for (TableSection section : grid.getSections()) {
			String[] columns = section.getColumns();
			if (section.isShowHeader() && columns != null) {
				if (!headed) {
					writer.setHeaders(columns);
					headed = true;
				}
				else {
					// Later section headers go into the body as an ordinary row of column names.
					writer.addRow(columns);
				}
			}
			for (RowContext row : section.getRows()) {
				// Label rows carry no cells; they become a one-cell row only when the section
				// shows labels, and never take a row index.
				if (row.isHeaderRow()) {
					if (section.isShowLabel()) {
						writer.addRow(new String[] { row.getHeaderText() });
					}
					continue;
				}
				// The index the writer gives the new row is the one all of this row's cells are
				// written against.
				int index = writer.nextRow();
				// Every row is written across the table's full column count; a row with fewer
				// items gets marked empty cells.
				for (int column = 0; column < grid.getColumnCount(); column++) {
					ContentItem item = row.getCell(column);
					if (item == null) {
						markTableCell(writer, index, column, context);
					}
					else if (item instanceof TableBuilder2) {
						TableCellWriter nested = createTableCell(grid, writer, index, column, context);
						// The nested result is ignored; a nested table with no rows leaves its
						// cell without content.
						renderGrid((TableBuilder2) item, nested, context);
					}
					else {
						exportTableCell(item, writer, index, column, context);
					}
				}
			}
		}
		// Closed only after every section, matching the beginTable above.
		writer.endTable();
		return true;
	}

	/** Same as {@link #renderGrid}. */
	public boolean writeTable(TableBuilder2 grid, TableCellWriter writer, ReportContext context) {
		// Delegates without change, so overriding renderGrid changes both.
		return renderGrid(grid, writer, context);
	}

	/** The writer a table nested in the cell is written with; continues with createCellWriter. */
	protected TableCellWriter createTableCell(TableBuilder2 grid, TableCellWriter writer, int row, int column, ReportContext context) {
		return createCellWriter(grid, writer, row, column, context);
	}

	/** The writer a table nested in the cell is written with: by default the table's own writer. */
	protected TableCellWriter createCellWriter(TableBuilder2 grid, TableCellWriter writer, int row, int column, ReportContext context) {
		return writer;
	}

	/** Marks an empty cell; continues with writeEmptyCell. */
	protected void markTableCell(TableCellWriter writer, int row, int column, ReportContext context) {
		writeEmptyCell(writer, row, column, context);
	}

	/** Writes an empty cell: by default an empty text. */
	protected void writeEmptyCell(TableCellWriter writer, int row, int column, ReportContext context) {
		writer.writePlainText(row, column, "");
	}

	/** Exports an item into its cell; continues with renderCellItem. */
	protected void exportTableCell(ContentItem item, TableCellWriter writer, int row, int column, ReportContext context) {
		renderCellItem(item, writer, row, column, context);
	}

	/** Writes an item into its cell: by default its text. */
	protected void renderCellItem(ContentItem item, TableCellWriter writer, int row, int column, ReportContext context) {
		writer.writePlainText(row, column, String.valueOf(item));
	}
}
