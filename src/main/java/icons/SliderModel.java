/*
 * Wireframe widget of type "WFIOSSlider" that reads its slider value as a double and its selected
 * track colour as an int.
 */
package icons;

/**
 * An iOS slider of a wireframe (model type "WFIOSSlider"): its value (0 to 1) and the colour of
 * the selected part of its track (the model defaults until set).
 */
public class SliderModel extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFIOSSlider";
	public static final String SELECTED_BACKGROUND_COLOR = "selectedBackgroundColor";

	public SliderModel() {
		super(MODEL_TYPE);
	}

	public SliderModel(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public double getValue() {
		// The value is read under the key defined by SliderControl, not by a constant of this
		// class.
		return doubleValue(SliderControl.VALUE_KEY);
	}

	/** The colour of the selected part of the track as 0xRRGGBB. */
	public int getSelectedBackgroundColor() {
		// Read with intValue under "selectedBackgroundColor".
		return intValue(SELECTED_BACKGROUND_COLOR);
	}
}
