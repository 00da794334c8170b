/*
 * Abstract report sheet cell with a fixed column and row, a value given by the subclass and an
 * optional column hint for how it is drawn.
 */
package icons;

/**
 * A cell of a report sheet: its position, its value and how it is shown.
 */
public abstract class ReportCell {
	private final int column;
	private final int row;
	private ColumnHint hint;

	protected ReportCell(int column, int row) {
		this.column = column;
		this.row = row;
	}

	public int getColumn() {
		return column;
	}

	public int getRow() {
		return row;
	}

	/** The value shown. */
	public abstract Object getValue();

	/** The cell's value as text. */
	public String getText() {
		Object value = getValue();
		// A null value reads as an empty string, so this method never returns null.
		return value == null ? "" : value.toString();
	}

	public ColumnHint getHint() {
		return hint;
	}

	public void setHint(ColumnHint hint) {
		this.hint = hint;
	}

	/** Same as {@link #setHint(ColumnHint)}. */
	public void setRenderer(CellRenderer renderer) {
		setHint(renderer);
	}
}
