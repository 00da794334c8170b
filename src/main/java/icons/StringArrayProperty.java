/*
 * Property adapter that reads and writes a string array stored on its owner element under the
 * property's name, with a fixed default to fall back on.
 */
package icons;

/**
 * A property holding a list of strings.
 */
public class StringArrayProperty extends ModelProperty implements ListProperty {

	private final String[] defaultValue;

	public StringArrayProperty(ModelElement2 owner, String name, String readableName, boolean modifiable, String[] defaultValue) {
		super(owner, name, readableName, modifiable);
		this.defaultValue = defaultValue;
	}

	public int getPropertyType() {
		return TYPE_STRING_ARRAY;
	}

	public String[] getValue() {
		return getModelPropertyOwner().getModelPropertyAsStringArray(getName());
	}

	public Object getValueAsObject() {
		return getValue();
	}

	/**
	 * Null resets the value to the default given at construction; a value that is not a String
	 * array is refused with false and nothing is written.
	 */
	public boolean setValueFromObject(Object value) {
		if (value == null) {
			return getModelPropertyOwner().setModelPropertyAsStringArray(getName(), defaultValue);
		}
		if (value instanceof String[]) {
			return getModelPropertyOwner().setModelPropertyAsStringArray(getName(), (String[]) value);
		}
		return false;
	}

	public String getValueAsString() {
		String[] value = getValue();
		// Items are joined with a comma and a space, so {"a", "b"} reads as "a, b"; a null item
		// shows as the text null.
		return value == null ? null : String.join(", ", value);
	}
}
