/*
 * Holds the grid values of a component node, each with a plain getter and a setter that takes a
 * change set. Every setter runs the same three steps in the same order: add a binding for this
 * view to the change set, assign the field, then call notifyChanged on the element with the
 * field's name.
 */
package icons;

/**
 * The values of a component laid out as a grid of items: the number, size, offset and label of
 * its columns and the size of its rows. Each setter records an undo binding in the change set
 * and notifies the component.
 */
public class ItemView extends ElementHolder {
	/**
	 * All values start at zero, or null for the label, until a setter runs.
	 */
	private int columnCount;
	private int columnWidth;
	private int columnHeight;
	private int columnOffset;
	private String columnLabel;
	private int rowWidth;
	private int rowHeight;

	public ItemView(ComponentNode element) {
		super(element);
	}

	public int getColumnCount() {
		return columnCount;
	}

	public void setColumnCount(int columnCount, ChangeSet changeSet) {
		// The binding is built before the assignment, so anything it reads from this view when
		// constructed is still the previous value; a null change set fails here, before the field
		// changes.
		changeSet.add(new ColumnCountBinding(this));
		this.columnCount = columnCount;
		// Notification comes after the assignment so whatever reacts reads the new value; the
		// string passed matches the field name.
		getElement().notifyChanged("columnCount");
	}

	public int getColumnWidth() {
		return columnWidth;
	}

	public void setColumnWidth(int columnWidth, ChangeSet changeSet) {
		changeSet.add(new ColumnWidthBinding(this));
		this.columnWidth = columnWidth;
		getElement().notifyChanged("columnWidth");
	}

	public int getColumnHeight() {
		return columnHeight;
	}

	public void setColumnHeight(int columnHeight, ChangeSet changeSet) {
		changeSet.add(new ColumnHeightBinding(this));
		this.columnHeight = columnHeight;
		getElement().notifyChanged("columnHeight");
	}

	public int getColumnOffset() {
		return columnOffset;
	}

	public void setColumnOffset(int columnOffset, ChangeSet changeSet) {
		changeSet.add(new ColumnOffsetBinding(this));
		this.columnOffset = columnOffset;
		getElement().notifyChanged("columnOffset");
	}

	public String getColumnLabel() {
		return columnLabel;
	}

	public void setColumnLabel(String columnLabel, ChangeSet changeSet) {
		changeSet.add(new ColumnLabelBinding(this));
		this.columnLabel = columnLabel;
		getElement().notifyChanged("columnLabel");
	}

	public int getRowWidth() {
		return rowWidth;
	}

	public void setRowWidth(int rowWidth, ChangeSet changeSet) {
		changeSet.add(new RowWidthBinding(this));
		this.rowWidth = rowWidth;
		getElement().notifyChanged("rowWidth");
	}

	public int getRowHeight() {
		return rowHeight;
	}

	public void setRowHeight(int rowHeight, ChangeSet changeSet) {
		changeSet.add(new RowHeightBinding(this));
		this.rowHeight = rowHeight;
		getElement().notifyChanged("rowHeight");
	}
}
