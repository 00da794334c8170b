/*
 * Gives read access to a wireframe web progress bar element. The progress is read as a double
 * under WebProgressBar's key, and the colour of the done part is read as an int under the key this
 * class defines.
 */
package icons;

/**
 * A web progress bar of a wireframe (model type "WFWebProgressBar"): its progress (0 to 1) and
 * the colour of the done part (the model defaults until set).
 */
public class WebProgressBarModel extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFWebProgressBar";
	public static final String SELECTED_BACKGROUND_COLOR = "selectedBackgroundColor";

	public WebProgressBarModel() {
		super(MODEL_TYPE);
	}

	public WebProgressBarModel(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public double getProgressValue() {
		return doubleValue(WebProgressBar.progressKey);
	}

	/** The colour of the done part as 0xRRGGBB. */
	public int getSelectedColorRgb() {
		return intValue(SELECTED_BACKGROUND_COLOR);
	}
}
