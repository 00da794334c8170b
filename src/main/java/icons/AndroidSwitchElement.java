/*
 * Reads and writes the switch's settings as typed model properties, each looked up by one of the
 * string constants below.
 */
package icons;

/**
 * An Android switch of a wireframe: whether it is on, the texts shown for on and off, and the
 * background and font colours of the on state.
 */
public class AndroidSwitchElement extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFAndroidSwitch";
	public static final String SELECTED = "selected";
	public static final String SELECTED_TEXT = "selectedText";
	public static final String DESELECTED_TEXT = "deselectedText";
	/**
	 * Both on-state colours are kept as plain ints rather than Color objects and read back with
	 * intValue.
	 */
	public static final String SELECTED_BACKGROUND_COLOR = "selectedBackgroundColor";
	public static final String SELECTED_FONT_COLOR = "selectedFontColor";

	/**
	 * The no-argument form gives no repository; the other passes one to the base class with the
	 * same model type.
	 */
	public AndroidSwitchElement() {
		super(MODEL_TYPE);
	}

	public AndroidSwitchElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/**
	 * Each getter reads back what its matching setter stored under the same key.
	 */
	public boolean isSelected() {
		return booleanValue(SELECTED);
	}

	public void setSelected(boolean value) {
		setModelPropertyAsBoolean(SELECTED, value);
	}

	public String getSelectedText() {
		return stringValue(SELECTED_TEXT);
	}

	public void setSelectedText(String value) {
		setModelPropertyAsString(SELECTED_TEXT, value);
	}

	public String getDeselectedText() {
		return stringValue(DESELECTED_TEXT);
	}

	public void setDeselectedText(String value) {
		setModelPropertyAsString(DESELECTED_TEXT, value);
	}

	public int getSelectedBackgroundColor() {
		return intValue(SELECTED_BACKGROUND_COLOR);
	}

	public void setSelectedBackgroundColor(int value) {
		setModelPropertyAsInt(SELECTED_BACKGROUND_COLOR, value);
	}

	public int getSelectedFontColor() {
		return intValue(SELECTED_FONT_COLOR);
	}

	public void setSelectedFontColor(int value) {
		setModelPropertyAsInt(SELECTED_FONT_COLOR, value);
	}
}
