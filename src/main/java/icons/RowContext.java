/*
 * Collects the cells of one table row in order, with optional header text and a node and
 * terminator that bracket it. Cells are added by the content builders through add, addItem, insert
 * or addTerminal, and the table builder reads them back with getCells or getCell. setValue owns
 * the first cell slot. Any other adds go after it, or before it with insert.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One row of a table being built for a document (see TableBuilder2): its cells in order, each a
 * content item. The content builders add to a row as to any container: each item added fills the
 * next cell. A row may also be a header row (one label across the table), and may be bracketed by
 * a node and its terminator, so that the row belongs to the node's entry.
 */
public class RowContext implements ItemContainer {

	private final TableSection section;
	private final List<ContentItem> cells = new ArrayList<ContentItem>();
	/**
	 * Kept as given, even when it cannot be shown in a cell.
	 */
	private Object value;
	private String headerText;
	private ContentItem node;
	private ContentItem terminator;

	public RowContext(TableSection section) {
		this.section = section;
	}

	public TableSection getSection() {
		return section;
	}

	/**
	 * Sets what the row is about (a diagram, a StringItem...): it fills the first cell; a diagram
	 * goes in as a ModelItem2, another content item as it is. Any other object is only kept as the
	 * value and leaves the first cell empty.
	 */
	public void setValue(Object value) {
		this.value = value;
		ContentItem item = value instanceof ContentItem ? (ContentItem) value
				: value instanceof com.vp.plugin.diagram.IDiagramUIModel ? new ModelItem2((com.vp.plugin.diagram.IDiagramUIModel) value, 0) : null;
		// With no cells yet, the value becomes cell 0. Otherwise it overwrites cell 0 and never
		// shifts the others. Example: after add(a) then setValue(d), the cells are [d] and a is
		// gone.
		if (cells.isEmpty()) {
			cells.add(item);
		}
		else {
			cells.set(0, item);
		}
	}

	public Object getValue() {
		return value;
	}

	/** Makes the row a header row showing the text across the table. */
	public void setHeaderRow(String text) {
		headerText = text;
	}

	public boolean isHeaderRow() {
		return headerText != null;
	}

	public String getHeaderText() {
		return headerText;
	}

	/** Brackets the row with the node and its terminator. */
	public void addNode(ContentItem node, ContentItem terminator) {
		this.node = node;
		this.terminator = terminator;
	}

	public ContentItem getNode() {
		return node;
	}

	public ContentItem getTerminator() {
		return terminator;
	}

	/** The cells, in order; a cell is null when nothing was put there. */
	public List<ContentItem> getCells() {
		// The view is read-only, but it shows cells added later.
		return Collections.unmodifiableList(cells);
	}

	public ContentItem getCell(int column) {
		// A column past the end reads as an empty cell instead of throwing.
		return column < cells.size() ? cells.get(column) : null;
	}

	public void add(ContentItem item) {
		cells.add(item);
	}

	public void addItem(ContentItem item) {
		add(item);
	}

	public void insert(int index, ContentItem item) {
		// Shifts the cell at index and those after it one place to the right.
		cells.add(index, item);
	}

	public int size() {
		return cells.size();
	}

	/**
	 * The terminal item simply becomes the next cell.
	 */
	public void addTerminal(ContentItem node) {
		add(node);
	}
}
