/*
 * Reads an iOS page control's settings from the wireframe element's values. The page count and
 * selected index are read under PageControlNode's keys, and the selected dot's colour under its
 * own key.
 */
package icons;

/**
 * An iOS page control of a wireframe (model type "WFIOSPageControl"): how many pages it shows,
 * which one is selected, and the colour of the selected dot (the model defaults until set).
 */
public class PageControlSpec extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFIOSPageControl";
	public static final String SELECTED_BACKGROUND_COLOR = "selectedBackgroundColor";

	public PageControlSpec() {
		super(MODEL_TYPE);
	}

	/**
	 * Ties the element to the given repository; the no-argument form passes none.
	 */
	public PageControlSpec(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public int getPageCount() {
		return intValue(PageControlNode.PAGE_COUNT_KEY);
	}

	public int getSelectedIndex() {
		return intValue(PageControlNode.SELECTED_INDEX_KEY);
	}

	/** The colour of the selected dot as 0xRRGGBB. */
	public int getSelectedBackgroundRgb() {
		// The colour is packed as 0xRRGGBB, so its red part is (value >> 16) & 0xFF.
		return intValue(SELECTED_BACKGROUND_COLOR);
	}
}
