/*
 * Carries the settings for one property text. textOf reads the value, taking "name" from getName
 * and any other property from getModelPropertyAsString. Rotation and alignment are only stored
 * here for the writer to use.
 */
package icons;

/**
 * The value of one property of a model element written as text into a generated document,
 * e.g. its name, with the rotation and alignment of the text.
 */
public class PropertyText {

	private String propertyName;
	private Short textRotation;
	private String textAlignment;

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	/** The rotation of the text in tenths of a degree (900: upright); null for none. */
	public Short getTextRotation() {
		return textRotation;
	}

	public void setTextRotation(Short textRotation) {
		this.textRotation = textRotation;
	}

	/** "left", "center" or "right"; null for the document's alignment. */
	public String getTextAlignment() {
		return textAlignment;
	}

	public void setTextAlignment(String textAlignment) {
		this.textAlignment = textAlignment;
	}

	/** The text of the property of the element; empty when it has no value. */
	public String textOf(ModelElement2 element) {
		// A missing element and an unset property name both give "" rather than null, so callers
		// can write the result without checks.
		if (element == null || propertyName == null) {
			return "";
		}
		if ("name".equals(propertyName)) {
			String name = element.getName();
			return name == null ? "" : name;
		}
		String value = element.getModelPropertyAsString(propertyName);
		return value == null ? "" : value;
	}
}
