/*
 * Wireframe widget model for an iOS plain table. Its getters read the row count, row height,
 * grid-line start and header text under the TableViewNode keys, and the header colour under its
 * own key.
 */
package icons;

/**
 * An iOS plain table view of a wireframe (model type "WFIOSPlainTableView"): its rows, grid and
 * header, and the background colour of the header (the model defaults until set).
 */
public class TableSpec extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFIOSPlainTableView";
	public static final String HEADER_BACKGROUND_COLOR = "headerBackgroundColor";

	public TableSpec() {
		super(MODEL_TYPE);
	}

	public TableSpec(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public int getRowCount() {
		return intValue(TableViewNode.ROW_COUNT_KEY);
	}

	public int getRowHeight() {
		return intValue(TableViewNode.ROW_HEIGHT_KEY);
	}

	/** Where the grid lines start, from the left. */
	public int getGridLineX() {
		return intValue(TableViewNode.GRID_LINE_X_KEY);
	}

	public String getHeader() {
		return stringValue(TableViewNode.HEADER_KEY);
	}

	/** The background colour of the header as 0xRRGGBB. */
	public int getHeaderBackgroundRgb() {
		// Read through intValue like the other numbers, so pure red comes back as 0xFF0000.
		return intValue(HEADER_BACKGROUND_COLOR);
	}
}
