/*
 * Extends the HTML table cell writer with a lazily built grid of per-cell HTML blocks. Item
 * renderers write into those blocks, and endTable copies each block into its cell as rich text
 * before the finished HTML goes to the target writer. A flag keeps that final step from running
 * twice.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes a table of the document content ({@link TableBuilder2}) as HTML into a document writer,
 * such as the report output or the cell of an outer table. Besides the rows written through the
 * cell writer calls, each cell has a block ({@link #getGrid()}) that the renderers of the items in
 * the cell write into; a cell's block, when it has one, is its content.
 */
public class TableCellHtmlWriter extends HtmlTableCellWriter {
	private final DocWriter target;
	private final Grid grid = new Grid();
	/**
	 * Becomes true on the first endTable call, after which the blocks are no longer copied and
	 * nothing more is written to the target.
	 */
	private boolean written;

	public TableCellHtmlWriter(TableBuilder2 definition, DocWriter target, ExportContext context) {
		super(definition.getColumnCount(), context);
		this.target = target;
	}

	/** The blocks of the table's cells, by row and column. */
	public Grid getGrid() {
		return grid;
	}

	/** Fills the cells from their blocks and writes the table into the target, once. */
	public void endTable() {
		// A second endTable returns at once, so the table is written into the target only once.
		if (written) {
			return;
		}
		written = true;
		// HashMap order is unspecified, but each block is written by its own row and column index,
		// so the visiting order does not decide which cell it lands in.
		for (Map.Entry<Integer, Grid.Row> row : grid.rows.entrySet()) {
			for (Map.Entry<Integer, HtmlBlockWriter> cell : row.getValue().cells.entrySet()) {
				// The block's toString serves as the cell's HTML, and no report context is passed.
				// Every block that was ever requested is written, even one that stayed empty.
				writeRichText(row.getKey(), cell.getKey(), cell.getValue().toString(), null);
			}
		}
		// The table HTML comes from the superclass after all blocks are in their cells.
		target.writeHtml(toHtml());
	}

	/** The cell blocks of a table, made when first asked for. */
	public static class Grid {
		private final Map<Integer, Row> rows = new HashMap<Integer, Row>();

		/**
		 * Creates the row on first request; a row that is never given a cell adds nothing at
		 * endTable.
		 */
		public Row getRow(int row) {
			Row cells = rows.get(row);
			if (cells == null) {
				cells = new Row();
				rows.put(row, cells);
			}
			return cells;
		}

		/** The cell blocks of one row. */
		public static class Row {
			private final Map<Integer, HtmlBlockWriter> cells = new HashMap<Integer, HtmlBlockWriter>();

			/**
			 * Creates the block on first request and returns the same block for the same column
			 * afterwards.
			 */
			public HtmlBlockWriter getCell(int column) {
				HtmlBlockWriter cell = cells.get(column);
				if (cell == null) {
					cell = new HtmlBlockWriter(null);
					cells.put(column, cell);
				}
				return cell;
			}
		}
	}
}
