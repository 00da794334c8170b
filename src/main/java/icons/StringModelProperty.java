/*
 * Property adapter for a text value stored on the owner element under the property's name; reads
 * and writes go straight to the owner, and the default is only kept for callers to read.
 */
package icons;

/**
 * A text property with a default value.
 */
public class StringModelProperty extends ModelProperty {

	private final String defaultValue;

	public StringModelProperty(ModelElement2 owner, String name, String readableName, boolean modifiable, String defaultValue) {
		super(owner, name, readableName, modifiable);
		this.defaultValue = defaultValue;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public int getPropertyType() {
		return TYPE_STRING;
	}

	public String getValue() {
		return getModelPropertyOwner().getModelPropertyAsString(getName());
	}

	/** The value; with html, in its HTML form. */
	public String getValue(boolean html) {
		return html ? getModelPropertyOwner().getModelPropertyAsHTMLString(getName(), false) : getValue();
	}

	public boolean setValue(String value) {
		return getModelPropertyOwner().setModelPropertyAsString(getName(), value);
	}

	public Object getValueAsObject() {
		return getValue();
	}

	public boolean setValueFromObject(Object value) {
		// Other values are stored through String.valueOf, so the integer 5 becomes "5"; null is
		// passed on as null, not replaced by the default.
		return setValue(value == null ? null : String.valueOf(value));
	}
}
