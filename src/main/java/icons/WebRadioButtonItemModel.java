/*
 * Wireframe element for one radio button of a group. Its text is read and written as a string
 * model property under the TEXT key, and it can be made with or without a repository.
 */
package icons;

/**
 * One radio button of a web wireframe radio button group (model type
 * "WFWebRadioButtonInstance"): its text (the model default until set).
 */
public class WebRadioButtonItemModel extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFWebRadioButtonInstance";
	public static final String TEXT = "text";

	public WebRadioButtonItemModel() {
		super(MODEL_TYPE);
	}

	public WebRadioButtonItemModel(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public String getText() {
		return stringValue(TEXT);
	}

	public void setText(String text) {
		setModelPropertyAsString(TEXT, text);
	}
}
