/*
 * Reads every value from the element's stored properties by key. Row count, row height, grid line,
 * caption and footer use keys owned by GroupedTableViewControl, while the three colour keys are
 * declared here. Both constructors pass the fixed model type, and one of them also passes a
 * repository. The getters keep no state and read the properties again on every call.
 */
package icons;

/**
 * An iOS grouped table view of a wireframe (model type "WFIOSGroupedTableView"): its rows, grid,
 * caption and footer, and the colours of header and footer (the model defaults until set).
 */
public class GroupedTableViewModel extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFIOSGroupedTableView";
	/**
	 * These three names serve as property keys for the colour getters below.
	 */
	public static final String FOOTER_FONT_COLOR = "footerFontColor";
	public static final String HEADER_BACKGROUND_COLOR = "headerBackgroundColor";
	public static final String FOOTER_BACKGROUND_COLOR = "footerBackgroundColor";

	public GroupedTableViewModel() {
		super(MODEL_TYPE);
	}

	public GroupedTableViewModel(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public int getRowCount() {
		return intValue(GroupedTableViewControl.rowCountKey);
	}

	public int getRowHeight() {
		return intValue(GroupedTableViewControl.rowHeightKey);
	}

	/** Where the grid lines start, from the left. */
	public int getGridLineX() {
		return intValue(GroupedTableViewControl.gridLineXKey);
	}

	public String getCaption() {
		return stringValue(GroupedTableViewControl.captionKey);
	}

	public String getFooter() {
		return stringValue(GroupedTableViewControl.footerKey);
	}

	/**
	 * Whether the caption shows is a separate flag; getCaption returns the text whatever this flag
	 * says.
	 */
	public boolean isShowCaption() {
		return booleanValue(GroupedTableViewControl.showCaptionKey);
	}

	public boolean isShowFooter() {
		return booleanValue(GroupedTableViewControl.showFooterKey);
	}

	/** The colours below are 0xRRGGBB values. */
	public int getFooterFontColor() {
		return intValue(FOOTER_FONT_COLOR);
	}

	public int getHeaderBackgroundColor() {
		return intValue(HEADER_BACKGROUND_COLOR);
	}

	public int getFooterBackgroundColor() {
		return intValue(FOOTER_BACKGROUND_COLOR);
	}
}
