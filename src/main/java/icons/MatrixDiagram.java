package icons;

/**
 * A matrix diagram: a table of row elements against column elements. It keeps the sizes the user
 * gave its header, columns and rows, and the fill color of each row (RGB), as diagram properties.
 */
public class MatrixDiagram extends DiagramElement3 {
	public static final String DIAGRAM_TYPE = "MatrixDiagram";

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

	private int[] getSizes(String key) {
		Object sizes = getProperty(key);
		return sizes instanceof int[] ? (int[]) sizes : new int[0];
	}

	private int getSize(String key) {
		Object size = getProperty(key);
		return size instanceof Integer ? ((Integer) size).intValue() : DEFAULT_HEADER_SIZE;
	}
}
