/*
 * Holds one row of a plug-in grid snapshot, filled in one go through the constructor. Its arrays
 * are indexed by the column order of its GridUIData. The getters index them directly, so an index
 * outside the columns raises ArrayIndexOutOfBoundsException.
 */
package icons;

import com.vp.plugin.model.IModelElement;

/**
 * A row of a grid diagram as plug-ins read it: the element it lists and, per column of its grid,
 * the cell's value (elements as plug-in views), text, tooltip and whether it may be edited.
 */
public class GridRowUI {
	private final GridUIData grid;
	private final IModelElement element;
	private final Object[] values;
	private final String[] texts;
	private final String[] tooltips;
	private final boolean[] editable;
	private final int flags;

	public GridRowUI(GridUIData grid, IModelElement element, Object[] values, String[] texts, String[] tooltips,
			boolean[] editable, int flags) {
		this.grid = grid;
		this.element = element;
		// The arrays are stored as given, not copied, so the row shows later changes to them.
		this.values = values;
		this.texts = texts;
		this.tooltips = tooltips;
		this.editable = editable;
		this.flags = flags;
	}

	/** The grid the row belongs to. */
	public GridUIData getGrid() {
		return grid;
	}

	public IModelElement getModelElement() {
		return element;
	}

	/** The value of the cell in column index. */
	public Object getValue(int index) {
		// The index is not range-checked; it must lie within the grid's columns.
		return values[index];
	}

	/** The text the cell in column index shows. */
	public String getText(int index) {
		return texts[index];
	}

	public String getTooltip(int index) {
		return tooltips[index];
	}

	public boolean isEditable(int index) {
		return editable[index];
	}

	/** The GridRow FLAG_ bits of the row. */
	public int getFlags() {
		// The same bit values GridRow uses, so they can be tested with its FLAG_ constants.
		return flags;
	}

	/** Whether the row lists no element (such as the row a new element is typed into). */
	public boolean isPlaceholder() {
		// Tests only the placeholder bit: flags 3 counts as a placeholder, flags 2 does not.
		return (flags & GridRow.FLAG_PLACEHOLDER) != 0;
	}
}
