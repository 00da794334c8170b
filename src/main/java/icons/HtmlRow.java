/*
 * Wraps each added block in its own cell of this row.
 */
package icons;

/**
 * A row of an {@link HtmlTable} built from blocks: each block added becomes a cell, a header cell
 * when the row is a header row.
 */
public class HtmlRow extends HtmlTableRow {
	private final boolean header;

	public HtmlRow(String cssClass, boolean header) {
		super(cssClass);
		this.header = header;
	}

	/** Adds a cell that holds the block. */
	public HtmlRow add(HtmlBlock block) {
		// Header cells get the "TableHeader" class and its background; other cells have no class.
		HtmlTableCell cell = new HtmlTableCell(header ? "TableHeader" : null);
		cell.add(block);
		addCell(cell);
		return this;
	}
}
