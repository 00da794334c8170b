/*
 * Collects a table's content by sections and rows while a document is built, and serves as its own
 * definition for the writers. add and insert fill cells row by row, starting a new row when the
 * last one is full or is a header row; sections are made on demand. The closed flag is shared by
 * every mutating path, and after close or finish any new section or content throws
 * IllegalStateException. The layout setters are not guarded by the flag.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A table of a document under construction: a number of columns and its sections of rows (see
 * TableSection), added to the document's container as one content item. Content builders may
 * also add to the table itself as to a container: each item fills the next cell of the last row,
 * and a full row starts a new one (so a two-column table takes name, value, name, value...).
 * Once closed, the table takes no more content.
 */
public class TableBuilder2 implements ContentItem, ItemContainer {

	/**
	 * The container the table was created for; the table does not add itself to it.
	 */
	private final ItemContainer container;
	private final int columnCount;
	private final List<TableSection> sections = new ArrayList<TableSection>();
	private boolean showBorder;
	private boolean header;
	/**
	 * Starts true, so a table is expandable unless setExpandable(false) is called.
	 */
	private boolean expandable = true;
	/**
	 * Set once by close or finish and never cleared; checkOpen reads it before any new section or
	 * cell is added.
	 */
	private boolean closed;

	public TableBuilder2(ItemContainer container, int columnCount) {
		this.container = container;
		this.columnCount = columnCount;
	}

	/** The container the table was made for. */
	public ItemContainer getContainer() {
		return container;
	}

	/**
	 * The definition a writer of the table works from: its column count, sections and layout
	 * flags, which the builder itself holds.
	 */
	public TableBuilder2 getDefinition() {
		// The builder itself is returned, so a writer sees every later change to sections and
		// flags.
		return this;
	}

	/** The table a file export writes (TableExporter's name for {@link #getDefinition()}). */
	public TableBuilder2 getTable() {
		return getDefinition();
	}

	public int getColumnCount() {
		return columnCount;
	}

	/** Adds a section at the end of the table and returns it. */
	public TableSection getSection() {
		checkOpen();
		TableSection section = new TableSection(this);
		sections.add(section);
		return section;
	}

	public List<TableSection> getSections() {
		// A read-only view; new sections come only through getSection, which enforces the closed
		// check.
		return Collections.unmodifiableList(sections);
	}

	/** The rows of all sections, in order. */
	public List<RowContext> getRows() {
		// A new list is built on each call, so callers may change it freely, but the RowContext
		// objects in it are the live rows.
		List<RowContext> rows = new ArrayList<RowContext>();
		for (TableSection section : sections) {
			rows.addAll(section.getRows());
		}
		return rows;
	}

	public boolean isShowBorder() {
		return showBorder;
	}

	public void setShowBorder(boolean showBorder) {
		this.showBorder = showBorder;
	}

	/** Whether the first section's column names are repeated as the table's heading. */
	public boolean isHeader() {
		return header;
	}

	public void setHeader(boolean header) {
		this.header = header;
	}

	/** Whether a reader may expand or collapse the table's rows (true unless set otherwise). */
	public boolean isExpandable() {
		return expandable;
	}

	public void setExpandable(boolean expandable) {
		this.expandable = expandable;
	}

	/** Ends the table: it takes no more sections or content. */
	public void close() {
		closed = true;
	}

	/** Same as close; tells whether the table was left empty (no cell filled). */
	public boolean finish() {
		close();
		// size counts filled cells, so a table that has rows but no items still reports itself as
		// empty.
		return size() == 0;
	}

	public boolean isClosed() {
		return closed;
	}

	private void checkOpen() {
		if (closed) {
			throw new IllegalStateException("The table is closed");
		}
	}

	/** The row the next item goes to: the last row, or a new one when it is full or missing. */
	private RowContext openRow() {
		checkOpen();
		// The first section is created lazily through getSection, which also runs the closed
		// check.
		TableSection section = sections.isEmpty() ? getSection() : sections.get(sections.size() - 1);
		RowContext row = section.getRowCount() == 0 ? section.addRow() : section.getRow();
		// A full row or a header row is never filled further. In a two-column table, items name,
		// value, name go into row 1, row 1, then a new row 2, because row 1 holds 2 cells and 2 >=
		// columnCount.
		if (row.size() >= columnCount || row.isHeaderRow()) {
			row = section.addRow();
		}
		return row;
	}

	public void add(ContentItem item) {
		openRow().add(item);
	}

	public void addItem(ContentItem item) {
		add(item);
	}

	/** Puts the item at the index counted over all cells of the table, row by row. */
	public void insert(int index, ContentItem item) {
		checkOpen();
		int remaining = index;
		for (RowContext row : getRows()) {
			// index counts across all rows. With row sizes [2, 1] and 2 columns, index 3 skips row
			// 1 (remaining becomes 1), then matches row 2 because 1 == size and 1 < 2, so the item
			// is appended there. Index 2 also skips row 1, since it is full, and goes to position
			// 0 of row 2.
			if (remaining < row.size() || (remaining == row.size() && row.size() < columnCount)) {
				row.insert(remaining, item);
				return;
			}
			remaining -= row.size();
		}
		// An index past every open position falls back to appending, as add does.
		add(item);
	}

	/** The number of cells filled in the table. */
	public int size() {
		int size = 0;
		for (RowContext row : getRows()) {
			size += row.size();
		}
		return size;
	}

	/**
	 * A terminal node is added like any other item, into the next cell.
	 */
	public void addTerminal(ContentItem node) {
		add(node);
	}
}
