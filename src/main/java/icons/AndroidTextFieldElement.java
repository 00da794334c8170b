/*
 * Stores the text field's text, field type and placeholder as model properties named by the
 * constants, with one typed getter and setter each.
 */
package icons;

/**
 * An Android text field of a wireframe: its text, field type and placeholder text.
 */
public class AndroidTextFieldElement extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFAndroidTextField";
	public static final String TEXT = "text";
	public static final String FIELD_TYPE = "fieldType";
	public static final String PLACEHOLDER = "placeholder";

	public AndroidTextFieldElement() {
		super(MODEL_TYPE);
	}

	public AndroidTextFieldElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public String getText() {
		return stringValue(TEXT);
	}

	public void setText(String value) {
		setModelPropertyAsString(TEXT, value);
	}

	public int getFieldType() {
		return intValue(FIELD_TYPE);
	}

	public void setFieldType(int value) {
		// The field type is a plain int, stored as given.
		setModelPropertyAsInt(FIELD_TYPE, value);
	}

	public String getPlaceholder() {
		// The placeholder is a property of its own, separate from TEXT.
		return stringValue(PLACEHOLDER);
	}

	public void setPlaceholder(String value) {
		setModelPropertyAsString(PLACEHOLDER, value);
	}
}
