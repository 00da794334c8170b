/*
 * Wireframe widget element of type "WFIOSSplitView" that exposes only its stored divider position.
 */
package icons;

/**
 * An iOS split view of a wireframe (model type "WFIOSSplitView"): where its divider stands (the
 * model default until set).
 */
public class SplitViewModel extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFIOSSplitView";

	public SplitViewModel() {
		super(MODEL_TYPE);
	}

	public SplitViewModel(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public int getSplitLocation() {
		// Read through the widget's intValue, under the key that SplitViewControl defines.
		return intValue(SplitViewControl.SPLIT_LOCATION_KEY);
	}
}
