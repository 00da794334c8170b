/*
 * Gives read access to a wireframe web panel element: the border flag and the corner radius are
 * read through inherited helpers under keys that WebPanel defines. It can be made with or without
 * a repository.
 */
package icons;

/**
 * A web panel of a wireframe (model type "WFWebPanel"): whether it has a border and the radius
 * of its round corners (the model defaults until set).
 */
public class WebPanelModel extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFWebPanel";

	public WebPanelModel() {
		super(MODEL_TYPE);
	}

	public WebPanelModel(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public boolean getHasBorderValue() {
		return booleanValue(WebPanel.hasBorderKey);
	}

	public int getRoundCornerValue() {
		return intValue(WebPanel.roundCornerKey);
	}
}
