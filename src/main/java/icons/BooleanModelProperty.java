/*
 * Boolean model property that reads and writes its value through the owning element under the
 * property's name.
 */
package icons;

/**
 * A boolean property with a default value.
 */
public class BooleanModelProperty extends ModelProperty {

	private final boolean defaultValue;

	public BooleanModelProperty(ModelElement2 owner, String name, String readableName, boolean modifiable, boolean defaultValue) {
		super(owner, name, readableName, modifiable);
		this.defaultValue = defaultValue;
	}

	public boolean getDefaultValue() {
		return defaultValue;
	}

	public int getPropertyType() {
		return TYPE_BOOLEAN;
	}

	/**
	 * Every read goes to the owner, so no value is cached here.
	 */
	public boolean getValue() {
		return getModelPropertyOwner().getModelPropertyAsBoolean(getName());
	}

	public boolean setValue(boolean value) {
		return getModelPropertyOwner().setModelPropertyAsBoolean(getName(), value);
	}

	public Object getValueAsObject() {
		return Boolean.valueOf(getValue());
	}

	/**
	 * A Boolean is used as it is, null falls back to the default, and anything else is parsed from
	 * its trimmed text: " TRUE " gives true (case is ignored), while "yes" or "1" give false.
	 */
	public boolean setValueFromObject(Object value) {
		if (value instanceof Boolean) {
			return setValue(((Boolean) value).booleanValue());
		}
		return setValue(value == null ? defaultValue : Boolean.parseBoolean(String.valueOf(value).trim()));
	}
}
