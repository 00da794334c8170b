/*
 * Typed view of a wireframe Android progress bar. Its constructors fix the model type, and its
 * getters read the stored progress and the colour of the done part through the base element's
 * value lookups.
 */
package icons;

/**
 * An Android progress bar of a wireframe (model type "WFAndroidProgressBar"): its progress (0 to
 * 1) and the colour of the done part (the model defaults until set).
 */
public class ProgressModel extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFAndroidProgressBar";
	public static final String SELECTED_BACKGROUND_COLOR = "selectedBackgroundColor";

	public ProgressModel() {
		super(MODEL_TYPE);
	}

	public ProgressModel(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public double getProgress() {
		// The key comes from ProgressPart, not from this class.
		return doubleValue(ProgressPart.PROGRESS_KEY);
	}

	/** The colour of the done part as 0xRRGGBB. */
	public int getSelectedBackgroundColorRgb() {
		return intValue(SELECTED_BACKGROUND_COLOR);
	}
}
