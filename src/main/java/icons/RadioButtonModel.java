/*
 * Wraps one radio button of a wireframe group and keeps its text as the string model property TEXT
 * through the WireframeWidgetElement helpers. The group holds these buttons in its
 * RadioButtonInstanceCollection and names the selected one by id.
 */
package icons;

/**
 * One radio button of a wireframe radio button group (model type
 * "WFAndroidRadioButtonInstance"): its text (the model default until set).
 */
public class RadioButtonModel extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFAndroidRadioButtonInstance";
	public static final String TEXT = "text";

	public RadioButtonModel() {
		super(MODEL_TYPE);
	}

	public RadioButtonModel(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public String getText() {
		return stringValue(TEXT);
	}

	public void setText(String text) {
		setModelPropertyAsString(TEXT, text);
	}
}
