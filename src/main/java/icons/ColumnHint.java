package icons;

/**
 * How the cells of a sheet column are shown (see {@link CellRenderer}).
 */
public interface ColumnHint {
	/** Whether long text wraps in the cell. */
	boolean isWrapText();
}
