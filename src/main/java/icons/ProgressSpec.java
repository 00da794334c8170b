/*
 * Typed view of a wireframe iOS progress view, built like ProgressModel but with its own model
 * type. Its progress key is taken from ProgressNode.
 */
package icons;

/**
 * An iOS progress view of a wireframe (model type "WFIOSProgressView"): its progress (0 to 1)
 * and the colour of the done part (the model defaults until set).
 */
public class ProgressSpec extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFIOSProgressView";
	public static final String SELECTED_BACKGROUND_COLOR = "selectedBackgroundColor";

	public ProgressSpec() {
		super(MODEL_TYPE);
	}

	public ProgressSpec(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public double getProgress() {
		return doubleValue(ProgressNode.PROGRESS_KEY);
	}

	/** The colour of the done part as 0xRRGGBB. */
	public int getSelectedBackgroundRgb() {
		// Read from the same "selectedBackgroundColor" key the Android bar uses.
		return intValue(SELECTED_BACKGROUND_COLOR);
	}
}
