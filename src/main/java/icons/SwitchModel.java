/*
 * Wireframe widget of model type WFIOSSwitch that exposes two stored values: the on flag, read
 * under the key from SwitchControl, and the selected background colour, read as an int.
 */
package icons;

/**
 * An iOS switch of a wireframe (model type "WFIOSSwitch"): whether it is on, and the background
 * colour of the on state (the model defaults until set).
 */
public class SwitchModel extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFIOSSwitch";
	public static final String SELECTED_BACKGROUND_COLOR = "selectedBackgroundColor";

	public SwitchModel() {
		super(MODEL_TYPE);
	}

	/**
	 * Same model type, created in the given repository.
	 */
	public SwitchModel(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public boolean isOn() {
		return booleanValue(SwitchControl.IS_ON_KEY);
	}

	/** The background colour of the on state as 0xRRGGBB. */
	public int getSelectedBackgroundColor() {
		// Packed RGB, with blue in the low byte; red, for example, is 0xFF0000.
		return intValue(SELECTED_BACKGROUND_COLOR);
	}
}
