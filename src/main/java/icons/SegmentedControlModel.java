/*
 * Typed getters over the values a wireframe widget stores. Each getter reads one key: the button
 * and selection keys come from SegmentedControl, the colour keys from the constants here. Both
 * constructors register the same model type string with the base class.
 */
package icons;

/**
 * An iOS segmented control of a wireframe (model type "WFIOSSegmentedControl"): the captions of
 * its buttons, the index of the selected one, and the colours of the selected button and of
 * empty text (the model defaults until set).
 */
public class SegmentedControlModel extends WireframeWidgetElement {

	/**
	 * Type name passed to the widget base by both constructors.
	 */
	public static final String MODEL_TYPE = "WFIOSSegmentedControl";
	public static final String SELECTED_FONT_COLOR = "selectedFontColor";
	public static final String EMPTY_TEXT_BACKGROUND_COLOR = "emptyTextBackgroundColor";
	public static final String SELECTED_EMPTY_TEXT_BACKGROUND_COLOR = "selectedEmptyTextBackgroundColor";
	public static final String SELECTED_BACKGROUND_COLOR = "selectedBackgroundColor";

	public SegmentedControlModel() {
		super(MODEL_TYPE);
	}

	public SegmentedControlModel(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The button captions; null when none were stored. */
	public String[] getButtons() {
		// Buttons and selection use SegmentedControl's keys, so the control and this model read
		// the same stored values.
		return stringArrayValue(SegmentedControl.BUTTONS_KEY);
	}

	public int getSelectedIndex() {
		return intValue(SegmentedControl.SELECTED_INDEX_KEY);
	}

	/** The colours below are 0xRRGGBB values. */
	public int getSelectedFontColor() {
		return intValue(SELECTED_FONT_COLOR);
	}

	public int getEmptyTextBackgroundColor() {
		return intValue(EMPTY_TEXT_BACKGROUND_COLOR);
	}

	public int getSelectedEmptyTextBackgroundColor() {
		return intValue(SELECTED_EMPTY_TEXT_BACKGROUND_COLOR);
	}

	public int getSelectedBackgroundColor() {
		return intValue(SELECTED_BACKGROUND_COLOR);
	}
}
