/*
 * Model element for one caption of a wireframe web label, created in the given repository under
 * its fixed model type.
 */
package icons;

/** One caption of a wireframe web label (model type "WFWebLabelInstance"), saved with its text. */
public class WebLabelInstanceModel extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFWebLabelInstance";

	public WebLabelInstanceModel(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
