/*
 * Table row holding its cells in a list, plus a height whose storage subclasses can move onto the
 * model object the row stands for.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A row of a table: its cells and its height. A row may stand for a model object (its key), in
 * which case subclasses keep the height on that object.
 */
public class TableRow {
	/** The height of a row whose key keeps none. */
	public static final int DEFAULT_HEIGHT = 20;

	/**
	 * Null for a row that stands for nothing.
	 */
	private final Object key;
	private final List<TableCell> cells = new ArrayList<TableCell>();
	/**
	 * -1 means no height has been kept yet, so getHeight falls back to the default.
	 */
	private int height = -1;

	public TableRow() {
		this(null);
	}

	/** A row standing for the key. */
	public TableRow(Object key) {
		this.key = key;
	}

	/** A row of the owner with the given number of empty cells. */
	public TableRow(Object owner, int cellCount) {
		this(owner);
		// A count of zero or less adds no cells.
		for (int i = 0; i < cellCount; i++) {
			cells.add(new TableCell());
		}
	}

	public Object getKey() {
		return key;
	}

	public void addCell(TableCell cell) {
		cells.add(cell);
	}

	public TableCell getCell(int index) {
		return cells.get(index);
	}

	/** The cells, in order. */
	public TableCell[] getCells() {
		// A new array on each call; the cells inside it are the row's own.
		return cells.toArray(new TableCell[cells.size()]);
	}

	/** Puts each value as the text of the cell at the same place, adding cells as needed. */
	public void setValues(Object[] values) {
		// A null array leaves the row unchanged.
		if (values == null) {
			return;
		}
		for (int i = 0; i < values.length; i++) {
			// Pads with empty cells until index i exists. For example, values {"a", null, 3} on a
			// one-cell row give cell 0 the text "a", add cell 1 empty, and add cell 2 with "3".
			while (cells.size() <= i) {
				cells.add(new TableCell());
			}
			if (values[i] != null) {
				Paragraph paragraph = new Paragraph();
				paragraph.setText(String.valueOf(values[i]));
				// The paragraph is added to whatever the cell already holds; existing content is
				// not cleared.
				cells.get(i).addContent(paragraph);
			}
		}
	}

	public int getHeight() {
		int h = getModelHeight(key);
		// A kept height of 0 or less counts as unset. In this class, setHeight(0) followed by
		// getHeight() gives 20, while setHeight(35) gives 35.
		return h > 0 ? h : getDefaultHeight();
	}

	public void setHeight(int height) {
		setModelHeight(key, height);
	}

	/** Keeps the height for the key; by default on the row itself. */
	protected void setModelHeight(Object key, int height) {
		this.height = height;
	}

	/** The height kept for the key; 0 or less when none is kept. */
	protected int getModelHeight(Object key) {
		return height;
	}

	protected int getDefaultHeight() {
		return DEFAULT_HEIGHT;
	}
}
