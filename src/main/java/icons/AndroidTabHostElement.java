/*
 * Reads and writes the tab host's captions, selected tab and empty-text colour as model properties
 * named by the constants.
 */
package icons;

/**
 * An Android tab host of a wireframe: the tab captions, the selected tab and the background colour
 * of empty text.
 */
public class AndroidTabHostElement extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFAndroidTabHost";
	public static final String BUTTONS = "buttons";
	public static final String SELECTED_INDEX = "selectedIndex";
	public static final String EMPTY_TEXT_BACKGROUND_COLOR = "emptyTextBackgroundColor";

	/**
	 * Both constructors pass MODEL_TYPE, and only the second hands over a repository.
	 */
	public AndroidTabHostElement() {
		super(MODEL_TYPE);
	}

	public AndroidTabHostElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public String[] getButtons() {
		return stringArrayValue(BUTTONS);
	}

	public void setButtons(String[] value) {
		setModelPropertyAsStringArray(BUTTONS, value);
	}

	public int getSelectedIndex() {
		return intValue(SELECTED_INDEX);
	}

	/**
	 * The index is stored as given; nothing here checks it against the number of captions.
	 */
	public void setSelectedIndex(int value) {
		setModelPropertyAsInt(SELECTED_INDEX, value);
	}

	public int getEmptyTextBackgroundColor() {
		return intValue(EMPTY_TEXT_BACKGROUND_COLOR);
	}

	public void setEmptyTextBackgroundColor(int value) {
		setModelPropertyAsInt(EMPTY_TEXT_BACKGROUND_COLOR, value);
	}
}
