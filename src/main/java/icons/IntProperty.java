/*
 * Model property that stores an int on its owner element under its own name. Every typed and
 * object-based accessor funnels into the owner's getModelPropertyAsInt and setModelPropertyAsInt.
 */
package icons;

/**
 * An integer property with a default value.
 */
public class IntProperty extends ModelProperty {

	private final int defaultValue;

	public IntProperty(ModelElement2 owner, String name, String readableName, boolean modifiable, int defaultValue) {
		super(owner, name, readableName, modifiable);
		this.defaultValue = defaultValue;
	}

	public int getDefaultValue() {
		return defaultValue;
	}

	public int getPropertyType() {
		return TYPE_INT;
	}

	public int getValue() {
		return getModelPropertyOwner().getModelPropertyAsInt(getName());
	}

	public boolean setValue(int value) {
		return getModelPropertyOwner().setModelPropertyAsInt(getName(), value);
	}

	/**
	 * Delegates to getValue, as setIntValue delegates to setValue.
	 */
	public int getIntValue() {
		return getValue();
	}

	public boolean setIntValue(int value) {
		return setValue(value);
	}

	public Object getValueAsObject() {
		return Integer.valueOf(getValue());
	}

	/** Takes a Number, or text holding an integer. */
	public boolean setValueFromObject(Object value) {
		// Numbers are truncated by intValue, so 3.9 sets 3. Other objects are parsed from their
		// trimmed text: " 42 " sets 42, while "4x" returns false without a change. Null stores the
		// default value.
		if (value instanceof Number) {
			return setValue(((Number) value).intValue());
		}
		if (value != null) {
			try {
				return setValue(Integer.parseInt(String.valueOf(value).trim()));
			} catch (NumberFormatException e) {
				return false;
			}
		}
		return setValue(defaultValue);
	}
}
