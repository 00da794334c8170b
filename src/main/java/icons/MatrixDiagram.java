/*
 * Stores the user-set matrix sizes and row colours as typed diagram properties and reads them back
 * with defaults. The array getters return an empty array when the property is missing or has
 * another type, and the header getters fall back to 24 pixels. fitColumnWidths pads the column
 * widths so that MatrixBuilder's result has one entry per column.
 */
package icons;

/**
 * A matrix diagram: a table of row elements against column elements. It keeps the sizes the user
 * gave its header, columns and rows, and the fill color of each row (RGB), as diagram properties.
 */
public class MatrixDiagram extends DiagramElement3 {
	public static final String DIAGRAM_TYPE = "MatrixDiagram";

	/**
	 * Used for both header sizes when no value is stored.
	 */
	private static final int DEFAULT_HEADER_SIZE = 24;

	public MatrixDiagram() {
		super(DIAGRAM_TYPE);
	}

	/** The row colors (RGB), one per row; empty when none was set. */
	public int[] getRowColors() {
		return getSizes("rowColors");
	}

	public void setRowColors(int[] colors) {
		setProperty("rowColors", colors);
	}

	/** The widths of the columns in pixels, one per column; empty when none was set. */
	public int[] getColumnWidths() {
		return getSizes("columnWidths");
	}

	public void setColumnWidths(int[] widths) {
		setProperty("columnWidths", widths);
	}

	/** The heights of the rows in pixels, one per row; empty when none was set. */
	public int[] getRowHeights() {
		return getSizes("rowHeights");
	}

	public void setRowHeights(int[] heights) {
		setProperty("rowHeights", heights);
	}

	/** The width of the header column (the row names). */
	public int getHeaderColumnWidth() {
		return getSize("headerColumnWidth");
	}

	public void setHeaderColumnWidth(int width) {
		setProperty("headerColumnWidth", Integer.valueOf(width));
	}

	/** The height of the header row (the column names). */
	public int getHeaderRowHeight() {
		return getSize("headerRowHeight");
	}

	public void setHeaderRowHeight(int height) {
		setProperty("headerRowHeight", Integer.valueOf(height));
	}

	/** The matrix settings of the diagram: which elements are its rows and columns, and its cells. */
	public MatrixModel getMatrixModel() {
		// Returns a new MatrixModel over this diagram on every call.
		return new MatrixModel(this);
	}

	/** The project the diagram belongs to. */
	public DiagramProject getProjectContext() {
		return getProject();
	}

	/** The caption of the diagram's table: the diagram name. */
	public String getCaption() {
		return getName();
	}

	/** Same as {@link #getHeaderRowHeight()}. */
	public int getHeaderHeight() {
		return getHeaderRowHeight();
	}

	/**
	 * Grows the stored column widths to count entries, so every column of the built matrix has a
	 * stored width; the new entries are 0 (not set). {@link #getColumnWidths()} then returns the
	 * stored array itself, so widths widened in it are kept.
	 */
	public void fitColumnWidths(int count) {
		Object stored = getProperty("columnWidths");
		// A stored value that is not an int array is treated as empty and gets replaced.
		int[] widths = stored instanceof int[] ? (int[]) stored : new int[0];
		// Never shrinks: an array longer than count is left as it is. For example, widths {80,
		// 120} with count 4 become {80, 120, 0, 0}.
		if (widths.length < count) {
			int[] fitted = new int[count];
			System.arraycopy(widths, 0, fitted, 0, widths.length);
			setColumnWidths(fitted);
		}
	}

	private int[] getSizes(String key) {
		Object sizes = getProperty(key);
		// Returns the stored array itself, so writing into it changes the property.
		return sizes instanceof int[] ? (int[]) sizes : new int[0];
	}

	private int getSize(String key) {
		Object size = getProperty(key);
		// Any value that is not an Integer, including a missing one, reads as the default.
		return size instanceof Integer ? ((Integer) size).intValue() : DEFAULT_HEADER_SIZE;
	}
}
