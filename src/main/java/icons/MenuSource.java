/*
 * Stores the menu bar's settings as named properties of a wireframe widget element and reads them
 * back through the inherited typed accessors; the constants are the property keys.
 */
package icons;

/**
 * A desktop menu bar of a wireframe (model type "WFDesktopMenuBar"): its menu titles, the
 * selected menu, and the font and background colours of the selected menu (the model defaults
 * until set).
 */
public class MenuSource extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFDesktopMenuBar";
	public static final String ITEMS = "items";
	/**
	 * An index into the items array that marks the highlighted menu.
	 */
	public static final String SELECTED_INDEX = "selectedIndex";
	public static final String SELECTED_FONT_COLOR = "selectedFontColor";
	public static final String SELECTED_BACKGROUND_COLOR = "selectedBackgroundColor";

	public MenuSource() {
		super(MODEL_TYPE);
	}

	public MenuSource(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The menu titles; null while none were set. */
	public String[] getDefaultItems() {
		return stringArrayValue(ITEMS);
	}

	public int getDefaultSelectedIndex() {
		return intValue(SELECTED_INDEX);
	}

	/** The font colour of the selected menu as 0xRRGGBB. */
	public int getDefaultSelectedFontColor() {
		// E.g. 0xFF0000 stands for red.
		return intValue(SELECTED_FONT_COLOR);
	}

	/** The background colour of the selected menu as 0xRRGGBB. */
	public int getDefaultSelectedBackgroundColor() {
		return intValue(SELECTED_BACKGROUND_COLOR);
	}
}
