/*
 * Models a wireframe rectangle element in the repository. Its corner radius is read through the
 * key that RoundCornerPanel defines, so both use the same property.
 */
package icons;

/**
 * A wireframe rectangle (model type "WFDRectangle"): the radius of its corners (the model
 * default until set), which {@link RoundCornerPanel} starts from.
 */
public class RoundCornerSource extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFDRectangle";

	public RoundCornerSource(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public int getDefaultRoundCorner() {
		return intValue(RoundCornerPanel.roundCornerKey);
	}
}
